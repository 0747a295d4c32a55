package stark.common.basic.media.bean;

import stark.common.basic.bean.SelBean;

/**
 * Replacement for the stark framework's {@code AudioBean}: one selectable audio file from the
 * MediaStore, with its content URI string, file path, display name, duration in milliseconds and
 * size in bytes.
 */
public class AudioBean extends SelBean {
    private final String uri;
    private final String path;
    private final String name;
    private final long duration;
    private final long size;

    public AudioBean(String uri, String path, String name, long duration, long size) {
        this.uri = uri;
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }
}

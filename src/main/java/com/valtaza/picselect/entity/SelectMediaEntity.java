package com.valtaza.picselect.entity;

import java.io.Serializable;

/**
 * One picture or video of the device's media store, as the picker shows it: its content uri, file path,
 * display name, size in bytes, duration in ms (0 for pictures), mime type, and whether it is checked.
 */
public class SelectMediaEntity implements Serializable {

    private String uri;
    private String path;
    private String mediaName;
    private long size;
    private long duration;
    private String mimeType;
    private long dateAdded;
    private boolean checked;

    public SelectMediaEntity() {
    }

    public SelectMediaEntity(String uri, String path, String mediaName, long size, long duration, String mimeType) {
        this.uri = uri;
        this.path = path;
        this.mediaName = mediaName;
        this.size = size;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /** True for a video (mime type video/*). */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package bean;

import java.io.Serializable;

/**
 * One resource of the phone-to-phone transfer: a picture, video, audio file, contact or app chosen to
 * send, or a record of one received (TransferManager keeps them as JSON).
 * <p>{@link #type}: 1 image, 2 video, 3 contact, 4 audio, 5 app. {@link #path} holds the file path or
 * content uri, or the package name of an app.
 */
public class TransferResource implements Serializable {

    private static final long serialVersionUID = 1L;

    /** File path or content uri of the resource; the package name for an app (type 5). */
    public String path;
    /** Shown name: file name, contact name or app label. */
    public String name;
    /** Size in bytes. */
    public long size;
    /** 1 image, 2 video, 3 contact, 4 audio, 5 app. */
    public int type;
    /** Phone number of a contact (type 3). */
    public String phone;
    /** Whether the user has chosen this resource to send. */
    public boolean selected;

    public TransferResource() {
    }

    public TransferResource(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public TransferResource(String path, String name, long size, int type, String phone) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.type = type;
        this.phone = phone;
    }
}

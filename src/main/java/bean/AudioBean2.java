package bean;

import java.io.Serializable;

/**
 * One media file pushed to a cast device (video, picture or audio), as kept in the cast record
 * (CastRecordManager) and handed to the result screens.
 */
public class AudioBean2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Path or content uri of the media file. */
    public String path;
    /** Whether the item is chosen in a list that lets the user pick. */
    public boolean selected;

    public AudioBean2() {
    }

    public AudioBean2(String path) {
        this.path = path;
    }
}

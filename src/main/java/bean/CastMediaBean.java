package bean;

import java.io.Serializable;

/**
 * One media file pushed to a cast device (video, picture or audio), as kept in the cast record
 * (CastRecordManager) and handed to the result screens.
 */
public class CastMediaBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Path or content uri of the media file. */
    public String path;
    /** Whether the item is chosen in a list that lets the user pick. */
    public boolean selected;

    public CastMediaBean() {
    }

    public CastMediaBean(String path) {
        this.path = path;
    }
}

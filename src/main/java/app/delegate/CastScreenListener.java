package app.delegate;

/**
 * Lottie's FileExtension under the name CallbackHandler's network cache uses: the kind of a
 * downloaded animation file, which gives the extension of its cache file.
 */
public enum CastScreenListener {
    JSON(".json"),
    ZIP(".zip");

    /** The file extension, dot included. */
    public final String extension;

    CastScreenListener(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}

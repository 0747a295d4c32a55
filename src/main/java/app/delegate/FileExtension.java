package app.delegate;

/**
 * Lottie's FileExtension, as CallbackHandler's network cache uses it: the kind of a downloaded
 * animation file, which gives the extension of its cache file.
 */
public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    /** The file extension, dot included. */
    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}

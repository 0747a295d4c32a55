package stark.common.basic.constant;

/**
 * Replacement for the stark framework's {@code FileType}: the kinds of file the app sends and
 * receives.
 */
public enum FileType {
    IMAGE,
    VIDEO,
    AUDIO,
    APK
}

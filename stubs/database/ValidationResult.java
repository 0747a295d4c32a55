package database;

/**
 * Room's RoomOpenHelper.ValidationResult under the name CallbackHandler's schema check returns: whether the
 * schema matched and, when not, the "Expected/Found" text.
 */
public class ValidationResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}

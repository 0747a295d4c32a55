package upstream;

/**
 * ExoPlayer's HttpDataSource.InvalidResponseCodeException under the name CallbackHandler uses: the server answered
 * with a non-2xx response code.
 */
public class InvalidResponseException extends DataSourceException {
    public final int responseCode;

    public InvalidResponseException(int responseCode) {
        super("Response code: " + responseCode, null, 2004);
        this.responseCode = responseCode;
    }
}

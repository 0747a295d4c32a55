package stark.common.basic.retrofit;

/**
 * Replacement for the stark framework's {@code INewReqRetCallback}: receives the outcome of a
 * request as a result code, a message and the result data.
 *
 * @param <T> type of the result data
 */
public interface INewReqRetCallback<T> {
    void onResult(int code, String msg, T data);
}

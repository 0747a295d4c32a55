package payment;

/**
 * Alipay's loading-dialog callback under the name MultiHandler implements: dismiss closes the pay task's loading
 * view (PayTask.dismissLoading).
 */
public interface LoadingListener {
    void dismiss();
}

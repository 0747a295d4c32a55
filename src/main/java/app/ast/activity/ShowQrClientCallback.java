/*
 * Runs when the first client reaches the send server. It copies FileSendShowQrActivity's static
 * count list into FileSendProgressActivity, sets hasGoFileSend and opens the progress screen.
 */
package app.ast.activity;

import com.valtaza.file.transfer.core.TransferableSendManager;

public final class ShowQrClientCallback implements TransferableSendManager.IServerCallback {
    public final FileSendShowQrActivity activity;

    public ShowQrClientCallback(FileSendShowQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFirstClientCome() {
        FileSendShowQrActivity activity = this.activity;
        // This is set before the screen starts, so the new activity can read it.
        FileSendProgressActivity.sCountList = FileSendShowQrActivity.sCountList;
        activity.hasGoFileSend = true;
        activity.startActivity(FileSendProgressActivity.class);
    }
}

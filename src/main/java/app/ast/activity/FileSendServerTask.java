/*
 * In doBackground, opens a ServerSocket on TransferProtocol.CHECK_PORT and stores it in the
 * activity. It then blocks until one client connects, closes the socket and emits TRUE. accept
 * ignores the value.
 */
package app.ast.activity;

import com.valtaza.file.transfer.core.TransferProtocol;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.RxUtil;

public final class FileSendServerTask implements RxUtil.Callback<Boolean> {
    public final FileSendShowQrActivity activity;

    public FileSendServerTask(FileSendShowQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<Boolean> e) {
        FileSendShowQrActivity activity = this.activity;
        try {
            FileSendShowQrActivity.setServerSocket(activity, new ServerSocket(TransferProtocol.CHECK_PORT));
            // accept blocks this worker until a connection arrives. The returned client socket is
            // not kept.
            FileSendShowQrActivity.getServerSocket(activity).accept();
            FileSendShowQrActivity.getServerSocket(activity).close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        e.onNext(Boolean.TRUE);
    }

    @Override
    public final void accept(Boolean ignored) {
    }
}

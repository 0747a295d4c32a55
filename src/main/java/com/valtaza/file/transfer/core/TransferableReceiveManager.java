package com.valtaza.file.transfer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The receiving side of a transfer ({@link TransferProtocol}): connects to the sender's IP, stores every
 * item it gets (files under the app's external files folder "FileTransfer/&lt;kind&gt;/") and reports them to
 * {@link IReceiveListener}. Callbacks run on the main thread.
 */
public final class TransferableReceiveManager {

    private static final String TAG = "fileTransfer";
    private static volatile TransferableReceiveManager sInstance;

    /** Progress of the receiving. */
    public interface IReceiveListener {
        /** The sender is sending count items. */
        void onGetTotalReceiveCount(int count);

        /** currentCount of totalCount items have arrived. */
        void onCompleteCount(int totalCount, int currentCount);

        /** One item has arrived (a received file's uri is a file:// uri). */
        void onReceivedTransferable(Transferable transferable);

        /** The transfer stopped before its end. */
        default void onReceiveError(Exception e) {
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener listener;
    private Socket socket;
    private volatile boolean receiving;

    private TransferableReceiveManager() {
    }

    public static TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            synchronized (TransferableReceiveManager.class) {
                if (sInstance == null) {
                    sInstance = new TransferableReceiveManager();
                }
            }
        }
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        this.listener = listener;
    }

    public boolean isReceiving() {
        return receiving;
    }

    /** The folder received files are stored under. */
    public static File getReceiveDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "FileTransfer");
    }

    /** Connects to the sender at ip (on a background thread) and receives everything it sends. */
    public void connectSender(String ip) {
        if (TextUtils.isEmpty(ip)) {
            reportError(new IOException("no sender address"));
            return;
        }
        Thread thread = new Thread(() -> receive(ip.trim()), "transfer-receive");
        thread.setDaemon(true);
        thread.start();
    }

    private void receive(String ip) {
        receiving = true;
        try (Socket check = new Socket()) {
            check.connect(new InetSocketAddress(ip, TransferProtocol.CHECK_PORT), TransferProtocol.CONNECT_TIMEOUT_MS);
        } catch (IOException ignored) {
            // The check is the send screen's business only; the transfer goes on without it.
        }
        Socket s = new Socket();
        synchronized (this) {
            socket = s;
        }
        try {
            s.connect(new InetSocketAddress(ip, TransferProtocol.PORT), TransferProtocol.CONNECT_TIMEOUT_MS);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            if (in.readInt() != TransferProtocol.MAGIC) {
                throw new IOException("not a transfer sender");
            }
            int total = in.readInt();
            post(l -> l.onGetTotalReceiveCount(total));
            if (total == 0) {
                post(l -> l.onCompleteCount(0, 0));
            }
            File dir = getReceiveDir(Utils.getApp());
            for (int i = 0; i < total; i++) {
                Transferable item = TransferProtocol.readItem(in, dir);
                out.writeByte(TransferProtocol.ACK);
                out.flush();
                int current = i + 1;
                post(l -> {
                    l.onReceivedTransferable(item);
                    l.onCompleteCount(total, current);
                });
            }
        } catch (IOException e) {
            if (!s.isClosed()) {
                Log.e(TAG, "receive failed", e);
                reportError(e);
            }
        } finally {
            receiving = false;
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private interface ListenerCall {
        void run(IReceiveListener listener);
    }

    private void post(ListenerCall call) {
        mainHandler.post(() -> {
            IReceiveListener l = listener;
            if (l != null) {
                call.run(l);
            }
        });
    }

    private void reportError(Exception e) {
        post(l -> l.onReceiveError(e));
    }

    /** Stops receiving and forgets the listener. */
    public void clear() {
        Socket s;
        synchronized (this) {
            s = socket;
            socket = null;
        }
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        listener = null;
    }
}

package com.valtaza.file.transfer.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The sending side of a transfer ({@link TransferProtocol}): holds the items to send, listens for the
 * receiver, tells {@link IServerCallback} when it connects, sends every item and reports each one the
 * receiver has acknowledged to {@link ISendListener}. Callbacks run on the main thread.
 */
public final class TransferableSendManager {

    private static final String TAG = "fileTransfer";
    private static volatile TransferableSendManager sInstance;

    /** Progress of the sending. */
    public interface ISendListener {
        /** currentCount of totalCount items have reached the receiver. */
        void onCompleteCount(int totalCount, int currentCount);

        /** The transfer stopped before its end. */
        default void onSendError(Exception e) {
        }
    }

    /** The receiver's connection. */
    public interface IServerCallback {
        /** The first receiver has connected; the sending starts. */
        void onFirstClientCome();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Transferable> transferables = new ArrayList<>();
    private ISendListener sendListener;
    private ServerSocket serverSocket;
    private Socket clientSocket;
    private Thread serverThread;
    private volatile boolean sendingData;
    /** The last progress reported (total, current), replayed to a listener set later; null before any. */
    private int[] lastProgress;

    private TransferableSendManager() {
    }

    public static TransferableSendManager getInstance() {
        if (sInstance == null) {
            synchronized (TransferableSendManager.class) {
                if (sInstance == null) {
                    sInstance = new TransferableSendManager();
                }
            }
        }
        return sInstance;
    }

    /** The items the next transfer sends (a copy of the list is kept). */
    public synchronized void setTransferables(List<Transferable> list) {
        transferables.clear();
        if (list != null) {
            transferables.addAll(list);
        }
    }

    public synchronized List<Transferable> getTransferables() {
        return new ArrayList<>(transferables);
    }

    /** Sets the progress listener; the progress reached so far is reported to it at once. */
    public void setSendListener(ISendListener listener) {
        int[] progress;
        synchronized (this) {
            sendListener = listener;
            progress = lastProgress;
        }
        if (listener != null && progress != null) {
            mainHandler.post(() -> {
                if (sendListener == listener) {
                    listener.onCompleteCount(progress[0], progress[1]);
                }
            });
        }
    }

    /** True while items are being sent. */
    public boolean isSendingData() {
        return sendingData;
    }

    /**
     * Starts listening on {@link TransferProtocol#PORT} (a server started before is closed); the first
     * receiver that connects gets the items set by {@link #setTransferables}.
     */
    public void createServerSocket(IServerCallback callback) {
        closeSockets();
        final ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(TransferProtocol.PORT));
        } catch (IOException e) {
            Log.e(TAG, "send: cannot listen on port " + TransferProtocol.PORT, e);
            return;
        }
        synchronized (this) {
            serverSocket = server;
            lastProgress = null;
        }
        Thread thread = new Thread(() -> serve(server, callback), "transfer-send");
        thread.setDaemon(true);
        serverThread = thread;
        thread.start();
    }

    private void serve(ServerSocket server, IServerCallback callback) {
        try (Socket socket = server.accept()) {
            synchronized (this) {
                clientSocket = socket;
            }
            if (callback != null) {
                mainHandler.post(callback::onFirstClientCome);
            }
            sendAll(socket);
        } catch (IOException e) {
            if (!server.isClosed()) {
                Log.e(TAG, "send failed", e);
                reportError(e);
            }
        } finally {
            sendingData = false;
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void sendAll(Socket socket) throws IOException {
        List<Transferable> items = getTransferables();
        int total = items.size();
        sendingData = true;
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out.writeInt(TransferProtocol.MAGIC);
        out.writeInt(total);
        out.flush();
        if (total == 0) {
            reportProgress(0, 0);
        }
        for (int i = 0; i < total; i++) {
            TransferProtocol.writeItem(Utils.getApp(), out, items.get(i));
            if (in.readByte() != TransferProtocol.ACK) {
                throw new IOException("receiver refused item " + i);
            }
            reportProgress(total, i + 1);
        }
        sendingData = false;
    }

    private void reportProgress(int total, int current) {
        synchronized (this) {
            lastProgress = new int[]{total, current};
        }
        mainHandler.post(() -> {
            ISendListener listener = sendListener;
            if (listener != null) {
                listener.onCompleteCount(total, current);
            }
        });
    }

    private void reportError(Exception e) {
        mainHandler.post(() -> {
            ISendListener listener = sendListener;
            if (listener != null) {
                listener.onSendError(e);
            }
        });
    }

    private void closeSockets() {
        ServerSocket server;
        Socket client;
        synchronized (this) {
            server = serverSocket;
            client = clientSocket;
            serverSocket = null;
            clientSocket = null;
        }
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        try {
            if (client != null) {
                client.close();
            }
        } catch (IOException ignored) {
        }
        serverThread = null;
    }

    /** Ends the session: stops listening and sending, forgets the items, the listener and the progress. */
    public void clear() {
        closeSockets();
        synchronized (this) {
            transferables.clear();
            sendListener = null;
            lastProgress = null;
        }
        sendingData = false;
    }
}

package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Replacement for the stark framework's RxUtil. */
public final class RxUtil {
    private RxUtil() {
    }

    /** Work done in the background whose results are handed to the main thread. */
    public interface Callback<T> {
        /** Runs on an RxJava io thread; each onNext value (null allowed) goes to accept. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread, once per emitted value, in order. */
        void accept(T t);
    }

    /** Runs callback.doBackground on Schedulers.io() and each emitted value through accept on the main thread. */
    public static <T> void create(Callback<T> callback) {
        Schedulers.io().scheduleDirect(() -> {
            MainEmitter<T> emitter = new MainEmitter<>(callback);
            try {
                callback.doBackground(emitter);
            } catch (Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /** Emitter that, unlike RxJava's, lets doBackground pass null to accept (e.g. "no result"). */
    private static final class MainEmitter<T> implements ObservableEmitter<T> {
        private final Callback<T> callback;
        private volatile boolean done;
        private volatile Cancellable resource;

        MainEmitter(Callback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onNext(T value) {
            if (!done) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> callback.accept(value));
            }
        }

        @Override
        public void onError(Throwable error) {
            tryOnError(error);
        }

        @Override
        public boolean tryOnError(Throwable error) {
            if (done) return false;
            finish();
            Log.e("RxUtil", "doBackground failed", error);
            return true;
        }

        @Override
        public void onComplete() {
            if (!done) finish();
        }

        private void finish() {
            done = true;
            Cancellable c = resource;
            resource = null;
            if (c != null) {
                try {
                    c.cancel();
                } catch (Throwable t) {
                    Log.e("RxUtil", "cancel failed", t);
                }
            }
        }

        @Override
        public void setDisposable(Disposable d) {
            resource = d == null ? null : d::dispose;
        }

        @Override
        public void setCancellable(Cancellable c) {
            resource = c;
        }

        @Override
        public boolean isDisposed() {
            return done;
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }
    }
}

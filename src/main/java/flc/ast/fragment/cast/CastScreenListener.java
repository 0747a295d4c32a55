package flc.ast.fragment.cast;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import cast.CastScreenManager;

/**
 * Cast callbacks, told apart by {@link #kind}:
 * <ul>
 * <li>22, target {@link CastScreenManager}: the SDK bind result ({@link IBindSdkListener}); a success
 * marks the manager bound.</li>
 * <li>0, target {@link CastScreenFragment}: a tap on a receiver row of the device list
 * ({@link OnItemClickListener}); the row is highlighted and the receiver connected.</li>
 * </ul>
 */
public class CastScreenListener implements IBindSdkListener, OnItemClickListener {

    public final Object target;
    public final int kind;

    public CastScreenListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBindCallback(boolean success) {
        if (kind == 22) {
            ((CastScreenManager) target).isBound = success;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (kind != 0) {
            return;
        }
        LelinkServiceInfo info = (LelinkServiceInfo) adapter.getItem(position);
        if (adapter instanceof CastDeviceAdapter) {
            ((CastDeviceAdapter) adapter).selectedPosition = position;
        }
        adapter.notifyDataSetChanged();
        CastScreenFragment.isDisconnect = false;
        CastScreenManager manager = CastScreenManager.getInstance();
        if (info != null && !info.equals(manager.currentService)) {
            manager.lelinkSourceSDK.connect(info);
        }
    }
}

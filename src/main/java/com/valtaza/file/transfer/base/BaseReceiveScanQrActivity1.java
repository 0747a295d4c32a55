package com.valtaza.file.transfer.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.king.zxing.ViewfinderView;
import com.king.zxing.g_2;

import java.util.regex.Pattern;

import flc.ast.R;

/**
 * The transfer module's QR scanning screen: the camera preview (id "previewView") with the scanner's
 * viewfinder (id "viewfinderView") over it. A scanned IPv4 address of the sender goes to
 * {@link #goFileReceiveActivity(String)}; any other text is refused with a message and scanning goes on.
 * A subclass gives its layout in {@link #getLayoutId()} (0 = the module's plain layout built in code)
 * and may extend {@link #initUI()}.
 */
public abstract class BaseReceiveScanQrActivity1 extends BaseReceiveScanQrActivity implements g_2.OnScanResultCallback {

    private static final Pattern IPV4 =
            Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /** The scanner's viewfinder, set by {@link #initUI()} (a subclass may set it too). */
    public ViewfinderView mViewfinderView;
    protected PreviewView mPreviewView;
    private g_2 mCameraScan;
    private int mViewfinderViewId = View.NO_ID;
    private int mPreviewViewId = View.NO_ID;

    /** The layout of this screen; 0 builds the module's plain layout. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(buildDefaultLayout());
        }
        initUI();
    }

    private View buildDefaultLayout() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        PreviewView preview = new PreviewView(this);
        mPreviewViewId = View.generateViewId();
        preview.setId(mPreviewViewId);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewfinderView finder = new ViewfinderView(this);
        mViewfinderViewId = View.generateViewId();
        finder.setId(mViewfinderViewId);
        root.addView(finder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        back.setOnClickListener(v -> onBackPressed());
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        root.addView(back, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
        return root;
    }

    /** The id of the viewfinder view of this screen's layout. */
    public int getViewfinderViewId() {
        if (mViewfinderViewId != View.NO_ID) {
            return mViewfinderViewId;
        }
        return getResources().getIdentifier("viewfinderView", "id", getPackageName());
    }

    /** The id of the camera preview of this screen's layout. */
    public int getPreviewViewId() {
        if (mPreviewViewId != View.NO_ID) {
            return mPreviewViewId;
        }
        return getResources().getIdentifier("previewView", "id", getPackageName());
    }

    /** Finds the views and starts the camera scan. */
    public void initUI() {
        int finderId = getViewfinderViewId();
        if (finderId != 0 && finderId != View.NO_ID) {
            mViewfinderView = findViewById(finderId);
        }
        int previewId = getPreviewViewId();
        if (previewId != 0 && previewId != View.NO_ID) {
            mPreviewView = findViewById(previewId);
        }
        mCameraScan = new g_2(this, mPreviewView);
        mCameraScan.setOnScanResultCallback(this);
        mCameraScan.startCamera();
    }

    /** The camera scan of this screen (null before {@link #initUI()}). */
    public g_2 getCameraScan() {
        return mCameraScan;
    }

    @Override
    public boolean onScanResultCallback(String result) {
        String text = result == null ? "" : result.trim();
        if (TextUtils.isEmpty(text) || !IPV4.matcher(text).matches()) {
            Toast.makeText(this, R.string.transfer_not_sender_qr, Toast.LENGTH_SHORT).show();
            if (mCameraScan != null) {
                mCameraScan.setAnalyzeImage(true);
            }
            return false;
        }
        goFileReceiveActivity(text);
        finish();
        return true;
    }

    @Override
    public void onScanResultFailure() {
    }

    /** Goes on with the sender at ip (the scanned text). */
    public abstract void goFileReceiveActivity(String ip);

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
        super.onDestroy();
    }
}

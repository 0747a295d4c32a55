/*
 * Lists apps together with a per-app screen orientation setting and lets the user edit one app at
 * a time. initData shows the list saved in ScreenOrientationManager, or when it is empty shows a
 * loading dialog and loads apps through RxUtil and ScreenAppLoadCallback. Tapping a row opens
 * OrientationEditPopup, whose OrientationEditListener receives this activity and the tapped
 * position.
 */
package app.ast.activity;

import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.popup.OrientationEditPopup;

import app.adapter.ScreenOrientationAdapter;

import media.OrientationEditListener;

import flc.ast.manager.ScreenOrientationManager;

import java.util.List;

import app.binding.ImageRecyclerBase;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ScreenAppActivity extends BaseAc<ImageRecyclerBase> {

    private ScreenOrientationAdapter mScreenAppAdapter;

    /**
     * Static accessor exposing the private adapter to code that holds a reference to this
     * activity.
     */
    public static ScreenOrientationAdapter getScreenAppAdapter(ScreenAppActivity screenAppActivity) {
        return screenAppActivity.mScreenAppAdapter;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_screen_app;
    }

    /**
     * Relies on initView having already created mScreenAppAdapter, otherwise setList fails.
     */
    @Override
    public void initData() {
        // Use the saved list if there is one, otherwise load the installed apps
        List screenOriAppInfoList = ScreenOrientationManager.getInstance().getCollectList();
        if (CollectionUtils.isEmpty(screenOriAppInfoList)) {
            initAppData();
        } else {
            mScreenAppAdapter.setList(screenOriAppInfoList);
        }
    }

    @Override
    public void initView() {
        mDataBinding.imageView.setOnClickListener(this);
        mScreenAppAdapter = new ScreenOrientationAdapter(R.layout.item_screen_app, 0);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(mScreenAppAdapter);
        mScreenAppAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            // A tap on the ivCover view closes the screen; FastClickUtil ignores rapid repeats.
            if (v.getId() == R.id.ivCover) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    private void initAppData() {
        showDialog(getString(R.string.tip_loading));
        RxUtil.create(new ScreenAppLoadCallback(this));
    }

    /**
     * Builds a fresh popup on every tap, since isDestroyOnDismiss discards it after closing.
     * Stored orientations are 1-based while popup rows are 0-based: an app with orientation 2
     * opens with row 1 highlighted.
     */
    private void showAppOrientationEdit(int i) {
        OrientationEditPopup orientationEditPopup = new OrientationEditPopup(mContext);
        orientationEditPopup.setListener(new OrientationEditListener(this, i));
        // Outside touches leave the popup open, and the shadow background dims the list behind it.
        new XPopup.Builder(mContext)
                .hasBlurBg(false)
                .hasShadowBg(Boolean.TRUE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(orientationEditPopup)
                .show();
        // The app's current orientation starts highlighted, so confirm without a tap keeps it.
        orientationEditPopup.adapter.setSelectedPos(mScreenAppAdapter.getItem(i).getScreenOrientation() - 1);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showAppOrientationEdit(position);
    }
}

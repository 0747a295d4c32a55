/*
 * Shows loaded media in a three-column grid where the user checks one item and returns its path to
 * the caller. initView sets up the adapter and resets selection state, initData loads items
 * through RxUtil and ThemeMediaLoadCallback behind a loading dialog, and onItemClickCallback keeps
 * selectedPos and mSelectPath in step with the checked item. performBackClick and onBackClick both
 * end in onBackPressed, which hands the path back.
 */
package app.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;

import app.binding.RelativeImageRecyclerBase;

import app.adapter.PlainProviderAdapter;

import app.lockscreen.ui.MultiTypeItemProvider;

import listener.ThemeClickListener;

import stark.common.basic.utils.RxUtil;

public class SelThemeActivity extends BaseAc<RelativeImageRecyclerBase> {

    private PlainProviderAdapter mSelThemeAdapter;

    /**
     * Index of the item this screen last checked.
     */
    private int selectedPos;

    /**
     * Path of the checked item, empty until the first tap.
     */
    private String mSelectPath;

    /**
     * Static entry that lets code outside the class run the private back handler, so the selected
     * path is still returned.
     */
    public static void performBackClick(SelThemeActivity selThemeActivity, View view) {
        selThemeActivity.onBackClick(view);
    }

    public static PlainProviderAdapter getSelThemeAdapter(SelThemeActivity selThemeActivity) {
        return selThemeActivity.mSelThemeAdapter;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_theme;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        // With selectedPos at 0, the first tap unchecks item 0 whether or not it was checked.
        selectedPos = 0;
        // Reset to empty so backing out without a tap sends no result and the caller gets
        // RESULT_CANCELED.
        mSelectPath = "";
        mDataBinding.coverImage.setOnClickListener(new ThemeClickListener(this, 8));
        mDataBinding.itemList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelThemeAdapter = new PlainProviderAdapter();
        mSelThemeAdapter.addItemProvider(new MultiTypeItemProvider(7));
        mDataBinding.itemList.setAdapter(mSelThemeAdapter);
        mSelThemeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.tip_loading));
        RxUtil.create(new ThemeMediaLoadCallback(this));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mSelectPath)) {
            Intent intent = new Intent();
            intent.putExtra("selectPathName", mSelectPath);
            // The chosen path is sent under "selectPathName" only when something was picked.
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Move the check mark from the previously selected item to the tapped one
        SelectMediaEntity selectMediaEntity = (SelectMediaEntity) mSelThemeAdapter.getItem(position);
        // selectedPos must still be a valid index. Tapping the same item unchecks it and then checks it
        // again.
        ((SelectMediaEntity) mSelThemeAdapter.getItem(selectedPos)).setChecked(false);
        // Example: with item 0 checked, tapping item 4 unchecks 0, checks 4, sets selectedPos to 4
        // and mSelectPath to item 4's path.
        selectMediaEntity.setChecked(true);
        selectedPos = position;
        // A full refresh is used because two items changed state, the old one and the new one.
        mSelThemeAdapter.notifyDataSetChanged();
        mSelectPath = selectMediaEntity.getPath();
    }
}

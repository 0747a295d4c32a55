/*
 * Edits an app white list held by the WhiteAppManager singleton. A horizontal top list shows the
 * white-listed package names, and a 5-column grid below shows all apps, loaded asynchronously
 * through PackageListCallback. Tapping a top entry removes it from both the manager and the list.
 * Tapping a grid app adds its package name unless that name is already listed. initData uses
 * mWhiteListAdapter, which is created in initView, so initView has to run first.
 */
package app.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MainProviderAdapter;
import app.adapter.WhiteListAdapter;
import app.binding.ContainerBinding;
import app.lockscreen.ui.MultiTypeItemProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.playphone.lib.WhiteAppManager;

import flc.ast.BaseAc;
import flc.ast.R;

import java.util.List;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.utils.RxUtil;

public class WhiteListActivity extends BaseAc<ContainerBinding> {

    /**
     * This is the grid of all apps; its items are read as PackageInfo.
     */
    private MainProviderAdapter mAllAppAdapter;
    /**
     * This is the top list; its items are package-name Strings.
     */
    private WhiteListAdapter mWhiteListAdapter;

    /**
     * A static accessor so code outside this class can reach the grid adapter.
     */
    public static MainProviderAdapter getAllAppAdapter(WhiteListActivity activity) {
        return activity.mAllAppAdapter;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras rather than ones built from the intent.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initData() {
        List<String> packages = WhiteAppManager.getInstance().getAppList();
        // A null or empty white list hides the top container.
        if (packages == null || packages.size() == 0) {
            mDataBinding.containerLayout.setVisibility(View.GONE);
        } else {
            mDataBinding.containerLayout.setVisibility(View.VISIBLE);
            mWhiteListAdapter.setList(packages);
        }
        // The dialog is shown before the asynchronous load of all apps, which runs through
        // PackageListCallback.
        showDialog(getString(R.string.app_loading));
        RxUtil.create(new PackageListCallback(this));
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        mDataBinding.imageView.setOnClickListener(this);
        //--------------------------------白名单列表--------------------------------
        mDataBinding.firstRecycler.setLayoutManager(
            new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mWhiteListAdapter = new WhiteListAdapter();
        mDataBinding.firstRecycler.setAdapter(mWhiteListAdapter);
        mWhiteListAdapter.setOnItemClickListener(this);
        //--------------------------------所有应用列表--------------------------------
        mDataBinding.secondRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        mAllAppAdapter = new MainProviderAdapter(5);
        mAllAppAdapter.addItemProvider(new StkEmptyProvider<>(56));
        mAllAppAdapter.addItemProvider(new MultiTypeItemProvider(3));
        mDataBinding.secondRecycler.setAdapter(mAllAppAdapter);
        mAllAppAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_white_list;
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or it would not
        // be delivered.
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the view with id iv_search is handled.
        int id = view.getId();
        if (id == R.id.iv_search) {
            // Going through onBackPressed sets the same RESULT_OK as the back key does.
            onBackPressed();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        if (adapter instanceof WhiteListAdapter) {
            String packageName = (String) mWhiteListAdapter.getItem(i);
            // The manager is updated first, then the visible row at i is removed, so the two stay
            // in step.
            WhiteAppManager.getInstance().removeApp(packageName);
            mWhiteListAdapter.removeAt(i);
            // Hides the container once its last entry is removed.
            if (mWhiteListAdapter.getData().size() == 0) {
                mDataBinding.containerLayout.setVisibility(View.GONE);
            }
        } else if (adapter instanceof MainProviderAdapter) {
            // A linear scan compares the tapped app's package name with each listed name. A
            // duplicate shows a toast and returns without changing anything.
            for (String packageName : (List<String>) mWhiteListAdapter.getData()) {
                if (packageName.equals(((PackageInfo) mAllAppAdapter.getItem(i)).packageName)) {
                    ToastUtils.showShort(R.string.exist_in_white_list);
                    return;
                }
            }
            // Shows the container again before adding the first entry, undoing the hide done on
            // the last removal.
            if (mWhiteListAdapter.getData().size() == 0) {
                mDataBinding.containerLayout.setVisibility(View.VISIBLE);
            }
            WhiteAppManager.getInstance().addApp(((PackageInfo) mAllAppAdapter.getItem(i)).packageName);
            mWhiteListAdapter.addData(((PackageInfo) mAllAppAdapter.getItem(i)).packageName);
            // Scrolls to the entry just appended. For example, with 4 entries it scrolls to
            // position 3.
            mDataBinding.firstRecycler.scrollToPosition(mWhiteListAdapter.getData().size() - 1);
        }
    }
}

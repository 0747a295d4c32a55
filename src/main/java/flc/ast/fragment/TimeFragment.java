/*
 * Shows per-app usage totals for a period picked from a tab grid, but only once the usage-stats
 * app-op is granted. initView wires the usage list, the tab grid and the click handlers. Each
 * onResume checks the permission. If it is granted, it resets the tab to 0 and loads data; if not,
 * it shows the subtitle, and tapping the subtitle opens a confirm popup. A tab tap calls
 * getCurrentData, which sets the title and calls getData(int). getData(int) builds AppUsageStats
 * for that index and pushes its list and formatted total into the views. The tab adapter's
 * selectedPosition is the shared state that refresh and the avatar tap reuse.
 */
package flc.ast.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.R;
import app.ast.activity.UseStateActivity;

import app.adapter.AppUsageAdapter;
import app.adapter.TextSizeSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import app.binding.RelativeRecyclerBase;

import app.delegate.ConfirmListener;

import usage.AppUsageStats;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class TimeFragment extends BaseNoModelFragment<RelativeRecyclerBase> {

  private AppUsageAdapter mScreenAppUseAdapter;
  private TextSizeSelectAdapter mScreenTabAdapter;

  /**
   * Maps a tab index to its title: 0 and 1 use string resources, 2 formats the current time as a
   * month, and 3 as a year. Any other index leaves the title and data untouched, because no case
   * matches.
   */
  private void getCurrentData(int currentPosition) {
    switch (currentPosition) {
      case 0:
        mDataBinding.titleText.setText(R.string.last_seven_times);
        getData(0);
        break;
      case 1:
        mDataBinding.titleText.setText(R.string.last_seven_days);
        getData(1);
        break;
      case 2:
        mDataBinding.titleText.setText(TimeUtils.millis2String(System.currentTimeMillis(), "MM月"));
        getData(2);
        break;
      case 3:
        mDataBinding.titleText.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年"));
        getData(3);
        break;
    }
  }

  private void getData(int currentPosition) {
    // AppUsageStats is rebuilt on every call with the tab index as its period selector, so nothing
    // is cached between tabs.
    AppUsageStats usageStats = new AppUsageStats(mContext, currentPosition);
    ArrayList streamUsageList = usageStats.usageList;
    mScreenAppUseAdapter.setList(streamUsageList);
    long totalTime = usageStats.totalTime;
    // 将总时长格式化为小时、分钟和秒
    mDataBinding.actionText.setText(DateUtils.formatElapsedTime(totalTime / 1000));
    // The list has already been handed to the adapter, so an empty or null result only adds a log
    // line; the previous rows are replaced either way.
    if (streamUsageList == null || streamUsageList.isEmpty()) {
      Log.e("AppUsage", "No usage stats available");
    }
  }

  @Override
  public int onCreate() {
    return R.layout.fragment_time;
  }

  @Override
  public void initView() {
    EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.topLayout);
    EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.bottomLayout);

    mDataBinding.actionImage.setOnClickListener(this);

    mScreenAppUseAdapter = new AppUsageAdapter(R.layout.item_screen_app_use, 0);
    mDataBinding.topList.setLayoutManager(new LinearLayoutManager(mContext));
    mDataBinding.topList.setAdapter(mScreenAppUseAdapter);
    mScreenAppUseAdapter.setOnItemClickListener(this);

    mScreenTabAdapter = new TextSizeSelectAdapter(R.layout.item_screen_tab, 0);
    // Four columns per row for the tab labels; the index a tab reports on click is its position in
    // the array set below.
    mDataBinding.bottomList.setLayoutManager(new GridLayoutManager(mContext, 4));
    mDataBinding.bottomList.setAdapter(mScreenTabAdapter);
    mScreenTabAdapter.setOnItemClickListener(this);
    String[] screenTabArr = getResources().getStringArray(R.array.screen_tab_arr);
    mScreenTabAdapter.setList(Arrays.asList(screenTabArr));

    mDataBinding.avatarImage.setOnClickListener(this);
    mDataBinding.subtitleText.setOnClickListener(this);
  }

  @Override
  public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Clicks on the usage list also arrive here but are ignored; only tab clicks change the
    // selection and reload.
    if (adapter instanceof TextSizeSelectAdapter) {
      mScreenTabAdapter.selectedPosition = position;
      mScreenTabAdapter.notifyDataSetChanged();
      getCurrentData(position);
    }
  }

  @Override
  public void onClickCallback(View view) {
    int id = view.getId();

    if (id == R.id.subtitleText) {
      AppOpsManager appOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
      // checkOpNoThrow returns the mode instead of throwing, so any mode other than MODE_ALLOWED,
      // including the default, falls through to the popup.
      int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mContext.getPackageName());
      if (mode == AppOpsManager.MODE_ALLOWED) { // 权限已开启，直接加载数据
        mScreenTabAdapter.selectedPosition = 0;
        mScreenTabAdapter.notifyDataSetChanged();
        mDataBinding.titleText.setText(R.string.last_seven_times);
        getData(0);
        mDataBinding.subtitleText.setVisibility(View.GONE);
      } else { // 弹出授权确定弹窗
        // Dimmed, unblurred confirm popup; the listener receives this fragment.
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .asConfirm(getString(R.string.permission_get_usage), getString(R.string.go_off), new ConfirmListener(this, 29))
            .show();
      }
    } else if (id == R.id.avatarImage) {
      // Passes the currently highlighted tab index on to the detail screen.
      UseStateActivity.start(mContext, mScreenTabAdapter.selectedPosition);
    } else if (id == R.id.actionImage) {
      // Refresh reloads whichever tab is highlighted instead of resetting it to 0.
      getCurrentData(mScreenTabAdapter.selectedPosition);
      ToastUtils.showShort(R.string.successful_refresh);
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so data appears after the permission is granted elsewhere and the user
    // comes back. It also resets the tab to 0 each time.
    getData();
  }

  /**
   * Same permission branch as the subtitle click, except that a denied check shows the subtitle
   * instead of opening the popup.
   */
  private void getData() {
    AppOpsManager appOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
    int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mContext.getPackageName());
    if (mode == AppOpsManager.MODE_ALLOWED) { // 权限已开启，直接加载数据
      mScreenTabAdapter.selectedPosition = 0;
      mScreenTabAdapter.notifyDataSetChanged();
      mDataBinding.titleText.setText(R.string.last_seven_times);
      getData(0);
      mDataBinding.subtitleText.setVisibility(View.GONE);
    } else {
      mDataBinding.subtitleText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getPageType() {
    return 5;
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    // Supplies empty creation extras to any default ViewModel factory.
    return CreationExtras.Empty.INSTANCE;
  }
}

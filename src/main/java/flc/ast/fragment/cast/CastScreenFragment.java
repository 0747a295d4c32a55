/*
 * Full-width dialog anchored to the bottom of the screen that lists cast receivers found through
 * the Lelink SDK held by the CastScreenManager singleton. onCreateView styles the window and binds
 * the SDK if the manager reports it unbound. It then builds the views with initView and installs a
 * connect listener on the manager. Finally, it either shows the already-connected service as the
 * only row or starts browsing. initView registers a disconnect broadcast receiver, and
 * onDestroyView unregisters it, so the two calls must stay paired. The "again" icon puts the view
 * back into the searching state and restarts browsing.
 */
package flc.ast.fragment.cast;

import app.dispatch.ActionDispatcher;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.handlers.BroadcastHandler;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

import flc.ast.R;

import cast.CastScreenManager;

import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * 投屏弹窗
 */
public class CastScreenFragment extends DialogFragment implements View.OnClickListener {

  public static boolean isDisconnect;
  private ImageView mIvCastScreenSuccessAgain;

  private LelinkServiceInfo mSelServiceInfo;
  private StkLinearLayout mLlCastSearching;
  private StkLinearLayout mLlNotData;
  private StkRecycleView mRvCastScreen;
  // 当前已经连接上的设备名称
  private static String mDeviceName;
  // 当前已经连接上的设备列表
  private List<LelinkServiceInfo> connectList = new ArrayList<>();

  /**
   * 适配器
   */
  private CastDeviceAdapter mCastScreenAdapter;
  private StkLinearLayout llDismiss;
  /**
   * Fetched from the singleton in onCreateView; onClick relies on it being set there first.
   */
  private  CastScreenManager mCastScreenManager;

  /**
   * 断开连接广播
   */
  BroadcastReceiver disconnectReceiver = new BroadcastHandler(this, 5);

  /**
   * Needs the inflated layout. Because it registers the receiver, each onCreateView adds one
   * registration, which is matched by one unregister in onDestroyView.
   */
  private void initView(View view) {

    mLlCastSearching = view.findViewById(R.id.llCastSearching);
    mLlNotData = view.findViewById(R.id.llNotData);
    mRvCastScreen = view.findViewById(R.id.rvCastScreen);
    mIvCastScreenSuccessAgain = view.findViewById(R.id.ivCastScreenSuccessAgain);

    llDismiss = view.findViewById(R.id.llDismiss);
    llDismiss.setOnClickListener(this);
    mIvCastScreenSuccessAgain.setOnClickListener(this);

    mRvCastScreen.setLayoutManager(new LinearLayoutManager(getContext()));

    mCastScreenAdapter = new CastDeviceAdapter(R.layout.item_cast_screen, 0);
    // Starting at -1 means no device icon is highlighted until one is chosen.
    mCastScreenAdapter.selectedPosition = -1;

    mRvCastScreen.setAdapter(mCastScreenAdapter);
    // 注册广播
    IntentFilter intentFilter = new IntentFilter("example.broadcast.castDialogDisconnect");
    BroadcastReceiverUtil.registerReceiver(getContext(), disconnectReceiver, intentFilter);
    // 设备点击监听事件
    mCastScreenAdapter.setOnItemClickListener(new CastScreenListener(this, 0));
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return CreationExtras.Empty.INSTANCE;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // Window features must be requested before the dialog's content is attached, which happens
    // after onCreateView returns.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Inflated without a parent, so the root's layout params are dropped and the size comes from
    // the window attributes set below.
    View view = inflater.inflate(R.layout.fragment_cast_screen, null);
    // 设置屏幕外是否可取消
    getDialog().setCancelable(true);
    getDialog().setCanceledOnTouchOutside(true);

    Window window = getDialog().getWindow();
    // Transparent background and zero decor padding let the layout reach the window edges.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.getDecorView().setPadding(0, 0, 0, 0);

    WindowManager.LayoutParams lp = window.getAttributes();
    // Width and height are taken from the display metrics, so the dialog covers the whole screen
    // with bottom gravity.
    DisplayMetrics d = getResources().getDisplayMetrics(); // get screen size
    lp.width = d.widthPixels; // get the window width as dialog width
    lp.height = d.heightPixels; // get the window height as dialog height
    lp.gravity = Gravity.BOTTOM; // show dialog at bottom of window.
    window.setAttributes(lp);

    mCastScreenManager = CastScreenManager.getInstance();
    // Binding is skipped while the manager's isBound flag is set, so repeated openings do not
    // rebind the SDK.
    if (!mCastScreenManager.isBound) {
      mCastScreenManager.lelinkSourceSDK.bindSdk(mCastScreenManager.application, CastScreenManager.APP_ID,
          CastScreenManager.APP_SECRET, new CastScreenListener(mCastScreenManager, 22));
    }
    initView(view);

    //监听相关逻辑
    mCastScreenManager.connectListener = new ActionDispatcher(this, 28);

    // A connected service is shown as the single row and no browse is started; otherwise the SDK
    // starts browsing and the searching view stays as laid out.
    if (mCastScreenManager.currentService != null) {
      mLlCastSearching.setVisibility(View.GONE);
      mLlNotData.setVisibility(View.GONE);
      mRvCastScreen.setVisibility(View.VISIBLE);
      mIvCastScreenSuccessAgain.setVisibility(View.VISIBLE);
      List<LelinkServiceInfo> list = new ArrayList<>();
      list.add(mCastScreenManager.currentService);
      mCastScreenAdapter.setNewInstance(list);
    } else {
      mCastScreenManager.lelinkSourceSDK.startBrowse();
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Matches the registration made in initView.
    BroadcastReceiverUtil.unregisterReceiver(getContext(), disconnectReceiver);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.llDismiss:
        dismiss();
        break;
      case R.id.ivCastScreenSuccessAgain:
        // Resets to the searching state, hiding the list, the "again" icon and the empty view,
        // before browsing restarts.
        mLlCastSearching.setVisibility(View.VISIBLE);
        mRvCastScreen.setVisibility(View.GONE);
        mIvCastScreenSuccessAgain.setVisibility(View.GONE);
        mLlNotData.setVisibility(View.GONE);
        mCastScreenManager.lelinkSourceSDK.startBrowse();
        break;
    }
  }
}

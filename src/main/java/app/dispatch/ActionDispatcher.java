/*
 * One class stands in for many unrelated callback interfaces: each instance holds a kind number
 * and a target object, and each callback casts target to the type it needs for that use.
 * Constructors set kind and choose target; outside them, only c, onResult and toString branch on
 * kind, while every other callback assumes its own target type. So the caller must pair a callback
 * with a dispatcher whose target fits it, or the cast throws ClassCastException. getInstance
 * lazily builds one shared dispatcher around a MemoryCache, and the cast-screen callbacks post
 * their view updates to the fragment's root view.
 */
package app.dispatch;

import B0.S_2;

import B2.D;

import X2.h_2;

import android.app.Activity;
import android.content.ClipData;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.u_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.databinding.ObservableReference;
import androidx.databinding.WeakListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.king.zxing.g_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.file.transfer.FileReceiveScanQrActivity1;
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity1;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.fragment.SelectVideoFragment;
import com.valtaza.playphone.lib.LockService;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;
import com.valtaza.playphone.lib.db.LockType;
import com.valtaza.screenshot.ResolutionMode;
import com.valtaza.screenshot.SettingManager;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersys.lib.user.bean.User;
import com.valtaza.usersysui.lib.base.BaseBindPhoneFragment;
import com.valtaza.usersysui.lib.base.BasePhoneLoginFragment;
import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment;

import d0.f0_2;

import flc.ast.R;
import app.ast.activity.CastRecordActivity;
import app.ast.activity.StrictModeActivity;
import flc.ast.dialog.DialogListener;
import flc.ast.dialog.TimerListener;
import flc.ast.fragment.RecordScreenFragment;
import flc.ast.fragment.TimeControlFragment;
import flc.ast.fragment.cast.CastDeviceAdapter;
import flc.ast.fragment.cast.CastScreenFragment;

import i.b0_2;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.popup.click.ResolutionRatioCallback;
import app.popup.click.ClearCallback;

import stark.common.basic.retrofit.INewReqRetCallback;

public final class ActionDispatcher implements o4.b_2, AccessibilityViewCommand, L4.a_2, d0.m_2, OSSProgressCallback<PutObjectRequest>, N1.e_2, h_2, b0_2, MenuBuilder.Callback,
		ObservableReference, OnConfirmListener, INewReqRetCallback, d0.e_2, OnTitleBarListener, TimerListener, ClearCallback,
		DialogListener, ResolutionRatioCallback, IBrowseListener, IConnectListener {
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully built
	 * dispatcher to other threads.
	 */
	public static volatile ActionDispatcher instance;
	/**
	 * Chooses the branch in c, onResult and toString and in the int-only constructor; the
	 * singleton uses 0, ContentInfo wrappers 21, collection info 22 and binding references 15.
	 */
	public final int kind;
	/**
	 * The object every callback casts; the (int, boolean) constructor leaves it null until a
	 * caller such as getInstance sets it.
	 */
	public Object target;
	
	@Override
	public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		// Returning false leaves every menu item selection unhandled here.
		return false;
	}

	@Override
	public List v(long timeUs) {
		// The same list comes back whatever timeUs is.
		return (List)target;
	}

	@Override
	public f0_2 w(View view, f0_2 insets) {
		CoordinatorLayout layout = (CoordinatorLayout)target;
		// Insets equal to the last ones applied are returned untouched, with no dispatch and no
		// relayout.
		if (!Objects.equals(layout.getLastWindowInsets(), insets.toCompat())) {
			layout.setFitsSystemWindows(true);
			boolean hasTopInset = insets.d() > 0;
			ViewCompat.dispatchApplyWindowInsets(layout, insets.toCompat());
			// Drawing is skipped only when d() is not positive and the layout has no background.
			layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
			// Children are offered the insets only while insets.a.j() is false, and the loop stops
			// as soon as a behavior's result makes it true.
			if (!insets.a.j()) {
				int childCount = layout.getChildCount();
				for (int index = 0; index < childCount; index ++) {
					View child = layout.getChildAt(index);
					// A child that fits system windows gives its behavior the insets first; once
					// they are consumed, the rest get none.
					if (ViewCompat.getFitsSystemWindows(child) && ((CoordinatorLayout.LayoutParams)child.getLayoutParams()).getBehavior() != null) {
						insets = new f0_2(((CoordinatorLayout.LayoutParams)child.getLayoutParams()).getBehavior().onApplyWindowInsets(layout, child, insets.toCompat()));
						if (insets.a.j())
							break;
					}
				}
			}
			// Layout is requested after dispatch so children are measured against the new insets.
			layout.requestLayout();
		}
		// Returns the insets as last replaced by a child behavior, or the incoming ones if none
		// replaced them.
		return insets;
	}

	@Override
	public void onClear() {
		CastRecordActivity activity = (CastRecordActivity)target;
		// Clears only the data behind the tab that the activity's tab adapter currently has
		// selected.
		CastRecordActivity.clearDataFor(activity, CastRecordActivity.getTabAdapter(activity).selectedPosition);
	}

	@Override
	public void a() {
		AuthTask.a((AuthTask)target);
	}

	@Override
	public ClipData b() {
		// Accessors for the ContentInfo wrapped by the kind 21 constructor.
		return ((ContentInfo)target).getClip();
	}

	@Override
	public int g() {
		return ((ContentInfo)target).getFlags();
	}

	@Override
	public ContentInfo h() {
		return (ContentInfo)target;
	}

	@Override
	public int l() {
		return ((ContentInfo)target).getSource();
	}

	@Override
	public int z() {
		// A fixed count of 1; k below gives 0 for every index and d gives -1 for every time.
		return 1;
	}

	@Override
	public long k(int index) {
		return 0L;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {}

	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		// The index comes from the view argument, while the page change goes to the pager held in
		// target's d field.
		int nextItem = ((ViewPager2)view).getCurrentItem() + 1;
		ViewPager2 pager = (ViewPager2)((S_2)target).d;
		// The page advances only while the pager's user input is enabled, yet the view is always reported as
		// handled.
		if (pager.isUserInputEnabled())
			pager.setCurrentItem(nextItem, true);
		return true;
	}

	@Override
	public void onTimeSelected(int hours, int minutes) {
		StrictModeActivity activity = (StrictModeActivity)target;
		// Label is hours, hours text, minutes, minutes text, e.g. 1 and 30 give "1" + hours string
		// + "30" + minutes string.
		activity.mDataBinding.tvTime.setText(hours + activity.getString(R.string.hours) + minutes + activity.getString(R.string.minutes));
		// Duration in milliseconds: 1 h 30 min gives 30 × 60000 + 1 × 3600000 = 5,400,000; the
		// long literals keep the products from overflowing int.
		StrictModeActivity.setResultDuration(activity, minutes * 60000L + hours * 3600000L);
		long now = System.currentTimeMillis();
		// End time is the stored duration plus now, formatted to the minute so seconds are
		// dropped.
		String endTime = TimeUtils.millis2String(StrictModeActivity.getResultDuration(activity) + now, "yyyy/MM/dd HH:mm");
		activity.mDataBinding.tvEndTime.setText(endTime);
	}

	@Override
	public void onMenuModeChange(MenuBuilder menu) {
		u_2 actionBar = (u_2)target;
		// If actionBar.a.a.o() is true, the panel is reported closed; otherwise it is reported
		// open only when onPreparePanel accepts the menu.
		if (actionBar.a.a.o())
			actionBar.b.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
		else if (actionBar.b.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu))
			actionBar.b.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
	}

	@Override
	public void onRightClick(View view) {}

	@Override
	public void onTitleClick(View view) {

	}

	@Override
	public void addListener(Object what) {
		what.getClass();
		throw new ClassCastException();
	}

	@Override
	public void removeListener(Object what) {
		throw new ClassCastException();
	}

	@Override
	public int d(long timeUs) {
		return -1;
	}

	@Override
	public void c(int position, Object item) {
		// Kind 4 refreshes the activity and ignores position and item; any other kind opens
		// preview at position in the fragment's host activity.
		switch (kind) {
			case 4:
				((PictureSelectActivity)target).refreshAllPosition();
				return;
			default:
				((PictureSelectActivity)((SelectVideoFragment)target).getActivity()).goPreview(1, position);
		}
	}

	@Override
	public void onConfirm() {
		((g_2)((BaseReceiveScanQrActivity1)target).getCameraScan()).i = true;
	}

	@Override
	public void onLeftClick(View view) {
		((FileReceiveScanQrActivity1)target).onBackPressed();
	}

	@Override
	public void onProgress(PutObjectRequest obj, long id, long size) {
		// A null target makes progress reports a no-op.
		ObaCallback callback = (ObaCallback) target;
		if (callback != null) {
			// Percent is truncated, e.g. 250 of 1000 gives 25; once id reaches size, or when size
			// is 0, it is 100, so zero is never a divisor.
			int percent = id < size ? (int)(id * 1f / size * 100) : 100;
			// Exceptions from the callback are caught and printed, so they never leave onProgress.
			try {
				callback.onProgress(percent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResult(int code, String message, Object tag) {
		switch (kind) {
			case 18: {
				// A null tag means failure and the message is shown as a toast; a non-null user
				// closes the screen.
				User user = (User)tag;
				BaseBindPhoneFragment fragment = (BaseBindPhoneFragment)target;
				fragment.dismissDialog();
				if (user == null)
					com.blankj.utilcode.util.ToastUtils.showShort(message);
				else
					fragment.getActivity().onBackPressed();
				break;
			}
			case 19: {
				User user = (User)tag;
				BasePhoneLoginFragment fragment = (BasePhoneLoginFragment)target;
				fragment.dismissDialog();
				// The loading flag is set to true on success and false on failure.
				BasePhoneLoginFragment.setLoading(fragment, user != null);
				if (user == null)
					com.blankj.utilcode.util.ToastUtils.showShort(message);
				else {
					// Result OK is set before finish so the caller receives it.
					fragment.getActivity().setResult(Activity.RESULT_OK);
					fragment.getActivity().finish();
				}
				break;
			}
			default: {
				Boolean success = (Boolean)tag;
				// Here target is a MultiHandler whose own target is the delete-account fragment.
				BaseUserDelAccountFragment fragment = (BaseUserDelAccountFragment)((app.handlers.MultiHandler)target).target;
				fragment.dismissDialog();
				// A null tag and false both count as failure.
				if (success != null && success) {
					// The account is logged out before the activity finishes.
					UserModule.userApi().logout();
					fragment.getActivity().finish();
				} else {
					com.blankj.utilcode.util.ToastUtils.showShort(message);
				}
				break;
			}
		}
	}

	/**
	 * Leaves target null for the caller to fill in.
	 */
	public ActionDispatcher(int kind, boolean flag) {
		super();
		this.kind = kind;
	}

	/**
	 * Kind 11 gets a new Z5.h_2 as target; every other kind gets an empty SparseArray.
	 */
	public ActionDispatcher(int kind) {
		super();
		this.kind = kind;
		switch (kind) {
			case 11:
				TimeUnit unit = TimeUnit.MINUTES;
				Intrinsics.checkNotNullParameter(unit, "timeUnit");
				target = new Z5.h_2();
				break;
			default:
				target = new SparseArray();
		}
	}

	public ActionDispatcher(Object obj, int kind) {
		super();
		this.kind = kind;
		target = obj;
	}

	/**
	 * Always kind 15; target becomes a WeakListener built from the binding, id, queue and this
	 * dispatcher.
	 */
	public ActionDispatcher(androidx.databinding.ViewDataBinding binding, int id, ReferenceQueue queue) {
		super();
		this.kind = 15;
		target = new WeakListener(binding, id, this, queue);
	}

	public ActionDispatcher(ContentInfo info) {
		super();
		this.kind = 21;
		// getClass rejects a null info with NullPointerException before it is stored.
		info.getClass();
		target = info;
	}

	public static ActionDispatcher fromCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
		// Parameters are reordered to match obtain, which takes hierarchical before selectionMode;
		// the result is kind 22.
		return new ActionDispatcher(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 22);
	}

	public static ActionDispatcher getInstance() {
		if (instance == null) {
			synchronized (ActionDispatcher.class) {
				if (instance == null) {
					long maxMemory = Runtime.getRuntime().maxMemory();
					ActionDispatcher disp = new ActionDispatcher(0, false);
					// the cache may use an eighth of the maximum heap
					int cacheSize = (int) (maxMemory / 8);
					disp.target = new MemoryCache(cacheSize);
					instance = disp;
				}
			}
		}
		return instance;
	}

	public void onResults() {
		e5.d_2.b("GOT SCAN RESULTS");
		e5.d_2 wifiUtils = (e5.d_2) target;
		A.b_2.g(wifiUtils.c, wifiUtils.i);
		Iterable res = wifiUtils.a.getScanResults();
		String ssid = wifiUtils.j;
		// remember the first scan result whose SSID matches the requested one
		if (ssid != null) {
			ScanResult r = null;
			for (Object item : res) {
				ScanResult rs = (ScanResult) item;
				if (!Objects.equals(rs.SSID, ssid)) continue;
				r = rs;
				break;
			}
			wifiUtils.l = r;
		}
		ScanResult r = wifiUtils.l;
		app.handlers.MultiHandler handler = (app.handlers.MultiHandler) wifiUtils.q;
		// Short-circuiting means A.b_2.b runs only when a result and k are both present; any
		// failure reports code 8 and stops.
		if (r == null || wifiUtils.k == null || !A.b_2.b(wifiUtils.c, wifiUtils.a, wifiUtils.b, wifiUtils.e, r, wifiUtils.k, handler, wifiUtils.j)) {
			handler.onConnectFailed(8);
			return;
		}
		r = wifiUtils.l;
		g5.c_2 receiver = wifiUtils.g;
		// The receiver gets the chosen result before it is registered for the two supplicant and
		// Wi-Fi state broadcasts.
		receiver.b = r;
		A.b_2.f(wifiUtils.c, receiver, new IntentFilter("android.net.wifi.supplicant.STATE_CHANGE"));
		A.b_2.f(wifiUtils.c, receiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
		r = wifiUtils.l;
		long delay = wifiUtils.d;
		M0.a_2 timeout = wifiUtils.h;
		H4.a_2 task = (H4.a_2) timeout.f;
		D taskHandler = (D) timeout.c;
		// The same task is passed to Z and then to V with the delay, and timeout.e is set to the
		// result between the two calls.
		taskHandler.Z(task);
		timeout.e = r;
		taskHandler.V(task, delay);
	}

	@Override
	public void onDurationSet(long lockDuration) {
		// Builds a simple lock with a localized name, stores it before starting it, and resets the
		// saved passwordName to empty.
		LockTask task = new LockTask();
		task.lockType = LockType.SIMPLE;
		TimeControlFragment fragment = (TimeControlFragment)target;
		task.name = fragment.getString(R.string.simple_lock);
		task.lockDuration = lockDuration;
		LockTaskDbHelper.insert(task);
		com.blankj.utilcode.util.SPUtils.getInstance("").put("passwordName", "");
		LockService.startTask(fragment.mContext, task);
	}

	/**
	 * Kind 26 (RecordScreenFragment's ResolutionRatioPopup): shows the chosen resolution (array
	 * R.array.record_resolution_arr) and records at it; rows 0 to 3 are 1080P, 720P, 480P and 2K.
	 */
	@Override
	public void onItem(int position) {
		RecordScreenFragment fragment = (RecordScreenFragment)target;
		fragment.mDataBinding.tvResolution.setText(fragment.getResources().getStringArray(R.array.record_resolution_arr)[position]);
		// Positions other than 0 to 3 change only the label; the recording mode keeps its earlier
		// value.
		if (position == 0)
			SettingManager.setResolutionMode(ResolutionMode.RES_1080P);
		else if (position == 1)
			SettingManager.setResolutionMode(ResolutionMode.RES_720P);
		else if (position == 2)
			SettingManager.setResolutionMode(ResolutionMode.RES_480P);
		else if (position == 3)
			SettingManager.setResolutionMode(ResolutionMode.RES_2K);
	}

	/**
	 * Kind 28 (CastScreenFragment, as the cast manager's listener): the receivers a browse found
	 * replace the searching panel, or the "no receiver" panel shows. The search-again button shows
	 * either way. Runs on the dialog's main thread; a dialog without a view is skipped.
	 */
	@Override
	public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
		View root = ((CastScreenFragment)target).getView();
		if (root == null)
			return;
		// The list is copied, and a failed browse or a null list becomes empty, which shows the
		// no-data panel and hides the list.
		List<LelinkServiceInfo> found = resultCode == LelinkSourceSDK.BROWSE_SUCCESS && list != null
				? new ArrayList<>(list) : new ArrayList<>();
		root.post(() -> {
			root.findViewById(R.id.llCastSearching).setVisibility(View.GONE);
			root.findViewById(R.id.llNotData).setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
			root.findViewById(R.id.rvCastScreen).setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
			root.findViewById(R.id.ivCastScreenSuccessAgain).setVisibility(View.VISIBLE);
			CastDeviceAdapter adapter = castDeviceAdapter(root);
			// Index is -1 when the current service is not among the found receivers, so no row is
			// marked.
			adapter.selectedPosition = found.indexOf(cast.CastScreenManager.getInstance().currentService);
			adapter.setNewInstance(found);
		});
	}

	/** Kind 28: the connected receiver is highlighted in the list. */
	@Override
	public void onConnect(LelinkServiceInfo serviceInfo, int extra) {
		View root = ((CastScreenFragment)target).getView();
		if (root == null)
			return;
		root.post(() -> {
			CastDeviceAdapter adapter = castDeviceAdapter(root);
			// indexOf gives -1 when the connected receiver is not in the shown list, leaving no
			// row marked.
			adapter.selectedPosition = adapter.getData().indexOf(serviceInfo);
			adapter.notifyDataSetChanged();
		});
	}

	/** Kind 28: no row stays highlighted once the receiver is gone. */
	@Override
	public void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra) {
		View root = ((CastScreenFragment)target).getView();
		if (root == null)
			return;
		root.post(() -> {
			CastDeviceAdapter adapter = castDeviceAdapter(root);
			adapter.selectedPosition = -1;
			adapter.notifyDataSetChanged();
		});
	}

	private static CastDeviceAdapter castDeviceAdapter(View root) {
		return (CastDeviceAdapter)((RecyclerView)root.findViewById(R.id.rvCastScreen)).getAdapter();
	}

	@Override
	public String toString() {
		// Only kind 21 gets its own string; every other kind uses Object's.
		switch (kind) {
			case 21:
				return "ContentInfoCompat{" + ((ContentInfo)target) + "}";
		}
		return super.toString();
	}
}

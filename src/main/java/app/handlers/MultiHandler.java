/*
 * One class serves many unrelated callbacks: each instance holds a target object and a kind
 * number, and most interface methods cast target to the type that callback needs. An instance
 * therefore works only for the methods that match what it was built with, and the others fail with
 * ClassCastException. The callbacks cover Wi-Fi hotspot results, camera preview surface requests,
 * keyframe animations, parser creation, upload completion, permission prompts, account deletion
 * and several dialog and popup choices. The int-only constructor either makes an empty route set
 * (kind 15) or builds and checks the lock database, which getInstance keeps as a shared instance.
 */
package app.handlers;

import flc.ast.R;
import accessibility.ViewCommand;

import animatable.AnimatableSource;

import animation.KeyframeAnimation;
import animation.MultiKeyframeAnimation;
import animation.ValueKeyframeAnimation;

import app.delegate.CallbackHandler;
import app.delegate.ConnectListener;
import app.dispatch.ActionDispatcher;
import app.popup.click.ClickAction;
import app.popup.click.BgmCallback;
import app.popup.click.VoiceCallback;
import app.task.DispatchRunnable;

import arch.TaskExecutors;

import camera.CameraDetails;
import camera.CameraUnit;

import connectivity.ConnectivityChecker;

import executors.ExecutorProvider;

import infra.CallListener;
import infra.ConnectionRoute;
import infra.DbCreateParams;
import infra.HttpCall;
import infra.ListenerFactory;

import keyframes.KeyframeEntry;

import kotlin.jvm.internal.Intrinsics;

import loader.DataStream;
import loader.LoadCallback;
import loader.Loadable;
import loader.Loader;
import loader.StreamParser;

import loading.ManifestLoader;


import logging.CancelCallback;
import logging.DebugLog;

import manifest.ParsedManifest;

import media.MultiFactory;
import media.PreviewSurfaceRequest;

import observable.ForegroundCandidate;

import observation.ObserverWrapper;

import observers.ObserverUpdateTask;

import payment.LoadingListener;

import persistence.AutoClosingHelper;
import persistence.SqlHelperDelegate;

import playlist.HlsPlaylistParserFactory;
import playlist.PlaylistParser;
import playlist.PlaylistSpec;
import playlist.PlaylistState;

import preview.PreviewCallbackAdapter;
import preview.PreviewImplMode;
import preview.PreviewImplementation;
import preview.PreviewRetryTask;
import preview.StreamState;
import preview.StreamStateObserver;
import preview.SurfaceViewPreview;
import preview.TextureViewPreview;

import quirks.DeviceQuirks;
import quirks.LegacySurfaceQuirk;
import quirks.TextureRequiredQuirk;

import range.SegmentRange;

import retry.RetryAction;

import scan.TimeoutHandler;

import segment.SegmentIndex;

import shared.QuirkRegistry;

import support.CancelableTask;
import support.HostHolder;

import transfer.WifiUtils;

import usecase.ResolutionInfo;
import usecase.ResolutionNotifyTask;
import usecase.SurfaceRequestListener;

import wifi.ConnectorUtils;
import wifi.WifiConnectionCallback;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.H_2;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity;
import com.valtaza.file.transfer.base.BaseSendShowQrFragment;
import com.valtaza.playphone.lib.GlobalConfig;
import com.valtaza.playphone.lib.LockEntry;
import com.valtaza.playphone.lib.data.BgmBean;
import com.valtaza.playphone.lib.data.DataProvider;
import com.valtaza.playphone.lib.db.LockDatabase;
import com.valtaza.screenshot.SettingManager;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment;
import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment;

import app.ast.activity.GlobalSettingActivity;
import app.ast.activity.StrictModeActivity;
import flc.ast.dialog.DialogCancelListener;
import flc.ast.dialog.DialogConfirmListener;
import flc.ast.dialog.DurationListener;
import flc.ast.dialog.PasswordDialog;
import flc.ast.dialog.TimeSelectListener;
import flc.ast.fragment.RecordScreenFragment;
import flc.ast.fragment.TimeControlFragment;
import flc.ast.fragment.cast.MigrationContainer;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import stark.common.basic.retrofit.INewReqRetCallback;

public final class MultiHandler implements LoadingListener, SurfaceRequestListener, ViewCommand, StreamParser,
        AnimatableSource, SegmentIndex, HlsPlaylistParserFactory, LoadCallback, OSSCompletedCallback, CancelCallback,
        ListenerFactory, MenuPresenter.Callback, PermissionUtils.OnExplainListener.ShouldRequest, com.blankj.utilcode.util.PermissionUtils.SimpleCallback, INewReqRetCallback,
        WifiConnectionCallback, DurationListener, DialogCancelListener, ClickAction, DialogConfirmListener,
        BgmCallback, VoiceCallback, TimeSelectListener {
    /**
     * Filled lazily by getInstance with a kind-0 instance whose target is the lock database.
     */
    public static MultiHandler instance;
    /**
     * Only onResult reads this after construction; the other methods depend on the runtime type of
     * target alone.
     */
    public final int kind;
    /**
     * What the callback acts on, such as a route set, WifiUtils, PreviewView, a keyframe list, a
     * parser or a host screen; its type depends on which constructor or factory built the
     * instance.
     */
    public final Object target;

    public MultiHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Synchronized so concurrent first calls build the database once. If the constructor throws,
     * instance stays null and the next call tries again.
     */
    public static synchronized MultiHandler getInstance() {
        if (instance == null) {
            instance = new MultiHandler(0);
        }
        return instance;
    }

    /**
     * Wraps an accessibility collection-item description as kind 24; the heading argument is
     * always false and only the selected state comes from the caller.
     */
    public static MultiHandler createCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new MultiHandler(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 24);
    }

    /**
     * Valid only on a kind-15 instance, whose target is the LinkedHashSet from the int
     * constructor; synchronizing on this instance keeps removals from interleaving on that set.
     */
    public synchronized void removeRoute(ConnectionRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet) target).remove(route);
    }

    /**
     * Tears the attempt down before reporting: the receiver is unregistered and the pending
     * timeout callback removed, so the timeout cannot fire after the failure has been handled.
     */
    public void onConnectFailed(int errorCode) {
        WifiUtils wifiUtils = (WifiUtils) this.target;
        ConnectorUtils.unregisterReceiver(wifiUtils.context, wifiUtils.receiver);
        TimeoutHandler timeoutHandler = wifiUtils.timeoutHandler;
        DispatchRunnable callback = (DispatchRunnable) timeoutHandler.callback;
        timeoutHandler.handler.removeCallbacks(callback);
        if (ConnectivityChecker.isSupported()) {
            ForegroundCandidate.getInstance().stop();
        }
        // Re-enables each saved network with attemptConnect false, so none is forced, and skips
        // the loop when the list is null or empty.
        WifiManager wifiManager = wifiUtils.wifiManager;
        if (wifiManager != null) {
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            if (configuredNetworks != null && !configuredNetworks.isEmpty()) {
                for (WifiConfiguration configuration : configuredNetworks) {
                    wifiManager.enableNetwork(configuration.networkId, false);
                }
            }
        }
        ConnectListener listener = wifiUtils.listener;
        if (listener != null) {
            String reason;
            // Maps codes 1 to 8 to reason names; any other code throws here, before the host
            // activity is touched.
            switch (errorCode) {
                case 1:
                    reason = "COULD_NOT_ENABLE_WIFI";
                    break;
                case 2:
                    reason = "COULD_NOT_SCAN";
                    break;
                case 3:
                    reason = "DID_NOT_FIND_NETWORK_BY_SCANNING";
                    break;
                case 4:
                    reason = "AUTHENTICATION_ERROR_OCCURRED";
                    break;
                case 5:
                    reason = "TIMEOUT_OCCURRED";
                    break;
                case 6:
                    reason = "ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION";
                    break;
                case 7:
                    reason = "USER_CANCELLED";
                    break;
                case 8:
                    reason = "COULD_NOT_CONNECT";
                    break;
                default:
                    throw null;
            }
            Log.e("fileTransfer", "failed: connect hotspot fail. errorCode = ".concat(reason));
            // listener.source must be a HostHolder whose host is the scan activity. Code 1 shows
            // the Wi-Fi-enable message and every other code shows the hotspot message, then the
            // activity finishes.
            BaseReceiveScanQrActivity activity =
                    (BaseReceiveScanQrActivity) ((HostHolder) listener.source).host;
            activity.hideLoading();
            if (errorCode == 1) {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.wifi_enable_failed);
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.hotspot_connect_failed);
            }
            activity.finish();
            String logReason;
            // Unlike the switch above, an unknown code falls back to "null" here, but only codes 1
            // to 8 arrive because the first switch throws for anything else.
            switch (errorCode) {
                case 1:
                    logReason = "COULD_NOT_ENABLE_WIFI";
                    break;
                case 2:
                    logReason = "COULD_NOT_SCAN";
                    break;
                case 3:
                    logReason = "DID_NOT_FIND_NETWORK_BY_SCANNING";
                    break;
                case 4:
                    logReason = "AUTHENTICATION_ERROR_OCCURRED";
                    break;
                case 5:
                    logReason = "TIMEOUT_OCCURRED";
                    break;
                case 6:
                    logReason = "ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION";
                    break;
                case 7:
                    logReason = "USER_CANCELLED";
                    break;
                case 8:
                    logReason = "COULD_NOT_CONNECT";
                    break;
                default:
                    logReason = "null";
                    break;
            }
            WifiUtils.wifiLog("DIDN'T CONNECT TO WIFI ".concat(logReason));
        }
    }

    /**
     * Rationale answer for the kind-18 helper activity: declining closes it, and accepting
     * requests every permission PermissionUtils gathered, with request code 1.
     */
    public void start(boolean proceed) {
        Activity activity = (UtilsTransActivity) this.target;
        if (!proceed) {
            activity.finish();
            return;
        }
        activity.requestPermissions(PermissionUtils.getPermissions().toArray(new String[0]), 1);
    }

    /**
     * Same teardown as onConnectFailed but without re-enabling networks; the success notice goes
     * through DispatchRunnable kind 14 on a new thread, so the listener is not called on the
     * current thread.
     */
    public void onConnected() {
        WifiUtils.wifiLog("CONNECTED SUCCESSFULLY");
        WifiUtils wifiUtils = (WifiUtils) this.target;
        ConnectorUtils.unregisterReceiver(wifiUtils.context, wifiUtils.receiver);
        TimeoutHandler timeoutHandler = wifiUtils.timeoutHandler;
        DispatchRunnable callback = (DispatchRunnable) timeoutHandler.callback;
        timeoutHandler.handler.removeCallbacks(callback);
        ConnectListener listener = wifiUtils.listener;
        if (listener != null) {
            new Thread(new DispatchRunnable(listener, 14)).start();
        }
    }

    /**
     * Only hides the task's loading indicator.
     */
    @Override
    public void dismiss() {
        ((PayTask) target).dismissLoading();
    }

    /**
     * Together with the index methods below, this describes a single segment: first index 0, a
     * count of 1, and a start time of 0.
     */
    @Override
    public long getStartTime(long eventTimeMs) {
        return 0;
    }

    @Override
    public long getFirstAvailableIndex(long windowStartPositionUs, long windowDurationUs) {
        return 0;
    }

    /**
     * Returns the same target for every call, so all HTTP calls share one CallListener.
     */
    @Override
    public CallListener create(HttpCall call) {
        return (CallListener) target;
    }

    /**
     * Sets up the preview: it picks a SurfaceView or TextureView implementation, wires a
     * stream-state observer to the camera state, then asks the chosen implementation for the
     * surface.
     */
    @Override
    public void onSurfaceRequested(PreviewSurfaceRequest request) {
        // The work below touches views, so a request from any other thread is resubmitted to the
        // view's main executor through PreviewRetryTask, and this call returns at once.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            ContextCompat.getMainExecutor(((PreviewView) target).getContext())
                    .execute(new PreviewRetryTask(this, request, 0));
            return;
        }
        DebugLog.debug("PreviewView", "Surface requested by Preview.");
        CameraUnit camera = (CameraUnit) request.camera;
        PreviewView previewView = (PreviewView) target;
        // The camera info is recorded on the view before an implementation is chosen.
        previewView.cameraInfo = camera.info;
        Executor executor = ContextCompat.getMainExecutor(previewView.getContext());

        // The listener and its executor are stored under request.lock while any resolution already
        // set is read, so a resolution that arrived earlier is delivered exactly once, on the main
        // executor.
        PreviewCallbackAdapter resolvedListener = new PreviewCallbackAdapter(this, camera, request, 1);
        ResolutionInfo resolutionInfo;
        synchronized (request.lock) {
            request.listener = resolvedListener;
            request.listenerExecutor = executor;
            resolutionInfo = (ResolutionInfo) request.resolution;
        }
        if (resolutionInfo != null) {
            executor.execute(new ResolutionNotifyTask(resolvedListener, resolutionInfo, 1));
        }

        PreviewImplementation surfaceProvider;
        PreviewImplMode mode = previewView.implementationMode;
        // The string comparison below reduces to hardwareLevel == 2. If the characteristic is
        // absent, the null Integer throws on intValue.
        Integer hardwareLevel = (Integer) ((CameraUnit) request.camera).info.characteristics
                .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // hardware level 2 is the legacy camera level
        boolean surfaceTexture = (hardwareLevel.intValue() == 2
                ? "androidx.camera.camera2.legacy" : "androidx.camera.camera2")
                .equals("androidx.camera.camera2.legacy");
        QuirkRegistry quirks = DeviceQuirks.registry;

        // 1 when either quirk is registered for this device, which forces the texture path.
        int useTextureCondition = quirks.get(TextureRequiredQuirk.class) == null
                && quirks.get(LegacySurfaceQuirk.class) == null ? 0 : 1;
        chooseImplementation:
        {
            // SurfaceView is used only when the request needs no texture, the SDK is above 24, the
            // camera is not legacy, no quirk applies and the mode's ordinal is 0. Ordinal 1 falls
            // through to TextureView and any other ordinal throws. For example, SDK 30, no quirks
            // and ordinal 0 give SurfaceViewPreview, but the same setup on a legacy camera gives
            // TextureViewPreview whatever the mode.
            if (!request.requiresTexture && Build.VERSION.SDK_INT > 24 && !surfaceTexture
                    && useTextureCondition == 0) {
                int ordinal = mode.ordinal();
                if (ordinal == 0) {
                    surfaceProvider = new SurfaceViewPreview(previewView, previewView.previewTransform);
                    break chooseImplementation;
                }
                if (ordinal != 1) {
                    String invalidModeError = "Invalid implementation mode: " + mode;
                    throw new IllegalArgumentException(invalidModeError);
                }
            }
            TextureViewPreview textureProvider = new TextureViewPreview(previewView, previewView.previewTransform);
            surfaceProvider = textureProvider;
            // A new texture provider starts not ready, with an empty pending reference.
            textureProvider.ready = false;
            textureProvider.pendingReference = new AtomicReference<>();
        }

        // Must be set before the reads below, which take the implementation back from the view.
        previewView.implementation = surfaceProvider;

        CameraDetails cameraInfoImpl = camera.info;
        androidx.lifecycle.MutableLiveData<Object> previewStreamState = previewView.previewStreamState;
        PreviewImplementation previewSurfaceProvider = previewView.implementation;

        // The observer is seeded with the current LiveData value under its own lock and published
        // as the view's active observer before it subscribes to the camera state.
        StreamStateObserver streamStateObs = new StreamStateObserver();
        streamStateObs.updating = false;
        streamStateObs.cameraDetails = cameraInfoImpl;
        streamStateObs.liveState = previewStreamState;
        streamStateObs.implementation = previewSurfaceProvider;
        synchronized (streamStateObs) {
            streamStateObs.state = (StreamState) previewStreamState.getValue();
        }
        previewView.activeStreamStateObserver.set(streamStateObs);

        ForegroundCandidate candidate = camera.stateObservable;
        Executor observerExecutor = ContextCompat.getMainExecutor(((PreviewView) target).getContext());
        // Under the observers map lock, any existing wrapper for this observer is deactivated and
        // replaced. The old and new wrappers go to ObserverUpdateTask (kind 12) on the shared
        // executor, and only after this block is the surface requested.
        synchronized ((HashMap) candidate.observers) {
            ObserverWrapper registeredObserver =
                    (ObserverWrapper) ((HashMap) candidate.observers).get(streamStateObs);
            if (registeredObserver != null) {
                registeredObserver.active.set(false);
            }

            ObserverWrapper newSubscription = new ObserverWrapper(observerExecutor, streamStateObs);
            ((HashMap) candidate.observers).put(streamStateObs, newSubscription);

            ExecutorProvider.get().execute(new ObserverUpdateTask(candidate,
                    registeredObserver, newSubscription, 12));
        }

        ((PreviewView) target)
                .implementation.requestSurface(request, new PreviewCallbackAdapter(this, streamStateObs, camera));
    }

    /**
     * A constant first keyframe selects MultiKeyframeAnimation and any other selects
     * ValueKeyframeAnimation; an empty list throws IndexOutOfBoundsException at get(0).
     */
    @Override
    public KeyframeAnimation createAnimation() {
        ArrayList keyframes = (ArrayList) target;
        if (((KeyframeEntry) keyframes.get(0)).isConstant()) {
            return new MultiKeyframeAnimation(1, keyframes);
        }
        return new ValueKeyframeAnimation(keyframes);
    }

    /**
     * Returns bufferedDurationUs unchanged as the segment duration, so the single segment covers
     * all of it.
     */
    @Override
    public long getDuration(long windowStartUs, long bufferedDurationUs) {
        return bufferedDurationUs;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((androidx.appcompat.app.q_2) target).o(menu);
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
    }

    /**
     * Example: 1 h 30 min gives 3600000 + 1800000 = 5400000 ms as the stored interval, and the
     * label reads "1", the hours text, "30", then the minutes text.
     */
    @Override
    public void onTimeSelected(int hour, int minute) {
        StrictModeActivity activity = (StrictModeActivity) target;
        long interval = hour * 3600000L + minute * 60000L;
        StrictModeActivity.setResultIntervalDuration(activity, interval);
        activity.mDataBinding.tvInterval.setText(
                hour + activity.getString(R.string.hours) +
                        minute + activity.getString(R.string.minutes)
        );
    }

    /**
     * Moves to the page before the current one, so at page 0 the requested index is -1. Nothing
     * moves unless pager.isUserInputEnabled(), and the event always counts as handled.
     */
    @Override
    public boolean perform(View view) {
        // The current page is read from the view passed in, while the change is applied to the
        // host's pager.
        int previousItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) ((HostHolder) target).host;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(previousItem, true);
        }
        return true;
    }

    @Override
    public long getIndex(long eventTimeMs, long elapsedDurationMs) {
        return 0;
    }

    /**
     * Every error gets Loader.defaultAction, whatever errorCount is and whether or not the loader
     * was released.
     */
    @Override
    public RetryAction onLoadError(Loadable loadable, IOException cause, int errorCount) {
        if (!((ManifestLoader) target).released) {
            LockEntry source = ((ManifestLoader) target).entry;
        }
        return Loader.defaultAction;
    }

    @Override
    public long getNextAvailableTime(long eventTimeMs, long elapsedTimeMs) {
        // The same constant, Long.MIN_VALUE + 1, is returned for every input.
        return -9223372036854775807L;
    }

    /**
     * Every segment number yields the same range, which matches getCount and getAvailableCount
     * reporting exactly one segment.
     */
    @Override
    public SegmentRange getSegment(long segmentNum) {
        return (SegmentRange) target;
    }

    /**
     * When getCallback yields a callback, it is told a submenu opened under feature id 108; the
     * event always counts as handled.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        Window.Callback callback = ((androidx.appcompat.app.q_2) target).e_4.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, subMenu);
        }
        return true;
    }

    @Override
    public void onCancel() {
        ((CancelableTask) target).cancel();
    }

    /**
     * Denial ends the send flow: a toast is shown and the fragment's activity is closed.
     */
    @Override
    public void onDenied() {
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.transfer_permission_denied);
        ((BaseSendShowQrFragment) target).getActivity().finish();
    }

    /**
     * Client and service errors are both reduced to a bare onFail with no detail; with a null
     * target the failure is dropped.
     */
    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException
            serviceException) {
        if (this.target != null) {
            ((ObaCallback) target).onFail();
        }
    }

    /**
     * A grant moves on to the fragment's next permission request.
     */
    @Override
    public void onGranted() {
        ((BaseSendShowQrFragment) target).requestOtherPermission();
    }

    /**
     * Kind 20 ends a phone change by hiding the dialog and going back. Any other kind reads data
     * as a Boolean check result: true asks the user API to delete the account, passing an
     * ActionDispatcher tagged 20, while false or null hides the dialog and shows msg.
     */
    @Override
    public void onResult(int code, String msg, Object data) {
        switch (this.kind) {
            case 20: {
                ((BaseModifyPhoneFragment) ((CallbackHandler) this.target).target).dismissDialog();
                ((BaseModifyPhoneFragment) ((CallbackHandler)
                        target).target).getActivity().onBackPressed();
                return;
            }
            default: {
                // code is never consulted; only data decides the branch.
                Boolean isSuccess = (Boolean) data;

                BaseUserDelAccountFragment delFrag = ((BaseUserDelAccountFragment) target);
                if (isSuccess != null && isSuccess) {
                    UserModule.userApi().delAccount(delFrag,
                            new ActionDispatcher(this, 20));
                } else {
                    delFrag.dismissDialog();
                    com.blankj.utilcode.util.ToastUtils.showShort(msg);
                }
            }
        }
    }

    /**
     * Reports the uploaded object's key as the path; request must be a PutObjectRequest or the
     * cast throws.
     */
    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putRequest = (PutObjectRequest) request;
        if (this.target != null) {
            String pathName = putRequest.getObjectKey();
            ((ObaCallback) target).onSuccess(pathName);
        }
    }

    /**
     * The factory's parser is wrapped in a kind-5 handler, so its output passes through parse
     * below.
     */
    @Override
    public StreamParser createParser() {
        StreamParser parser = ((MultiFactory) target).createParser();
        return new MultiHandler(parser);
    }

    /**
     * Same wrapping as createParser, around a new PlaylistParser for the given spec and state.
     */
    @Override
    public StreamParser createMediaParser(PlaylistSpec spec, PlaylistState state) {
        PlaylistParser parser = new PlaylistParser(spec, state);
        return new MultiHandler(parser);
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    /**
     * Casts the wrapped parser's result to ParsedManifest, so a parser returning anything else
     * fails here; with an empty list the manifest is returned as it was parsed.
     */
    @Override
    public Object parse(Uri uri, DataStream input) throws IOException {
        ParsedManifest manifest = (ParsedManifest) ((StreamParser) target).parse(uri, input);
        List empty = Collections.EMPTY_LIST;

        if (empty != null && !empty.isEmpty()) {
            return manifest.copy();
        } else {
            return manifest;
        }
    }

    @Override
    public void onDurationSet(long durationMs) {
        // The dialog is built in the context of the fragment held by the CallbackHandler and
        // starts from the chosen duration; nothing else changes here.
        PasswordDialog passwordDialog = new PasswordDialog(((TimeControlFragment) ((CallbackHandler) target).target).mContext);
        passwordDialog.setStartDuration(durationMs);
        passwordDialog.show();
    }

    /**
     * Kind 26 (GlobalSettingActivity's BgmPopup): the chosen background music becomes the lock
     * screen's music, and its name is shown.
     */
    @Override
    public void onVoiceManager(int position) {
        GlobalSettingActivity activity = (GlobalSettingActivity) target;
        // position indexes the list directly, so an out-of-range position throws before anything
        // is saved or shown.
        BgmBean bgmBean = DataProvider.getBgmList().get(position);
        GlobalConfig.getInstance().setBgmBean(bgmBean);
        activity.mDataBinding.labelView.setText(bgmBean.bgmName);
    }

    /**
     * Kind 28 (RecordScreenFragment's VoicePopup): shows the chosen voice option; only row 1
     * records muted.
     */
    @Override
    public void onItem(int position) {
        RecordScreenFragment fragment = (RecordScreenFragment) target;
        fragment.mDataBinding.tvVoice.setText(
                fragment.getResources().getStringArray(R.array.record_voice_arr)[position]);
        SettingManager.setRecMute(position == 1);
    }

    @Override
    public long getFirstIndex() {
        return 0;
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean isScheduledForJob) {
    }

    @Override
    public List getKeyframes() {
        return (ArrayList) target;
    }

    @Override
    public long getCount(long periodDurationUs) {
        return 1;
    }

    @Override
    public long getAvailableCount(long eventTimeMs, long elapsedDurationMs) {
        return 1;
    }

    @Override
    public boolean isStatic() {
        // True only for exactly one constant keyframe; a constant first keyframe followed by more
        // entries is not static, though createAnimation still picks MultiKeyframeAnimation for it.
        ArrayList keyframes = (ArrayList) target;
        return keyframes.size() == 1 && ((KeyframeEntry) keyframes.get(0)).isConstant();
    }

    /**
     * Kind 15 gets an empty route set. Any other kind builds the lock database, checks its
     * auto-migration specs and type converters against the configuration, and stores it as target;
     * getInstance uses kind 0.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15 -> target = new LinkedHashSet<ConnectionRoute>();
            default -> {
                Application context = com.blankj.utilcode.util.Utils.getApp();

                // The migration map is empty, so no manual migrations are registered.
                MigrationContainer migrationContainer = new MigrationContainer(15, false);
                migrationContainer.entries = new HashMap<>();

                // The context comes from the app utilities; without an Application the database
                // cannot be built.
                if (context == null) {
                    throw new IllegalArgumentException(
                            "Cannot provide null context for the database.");
                } else {
                    // Example for the mode below: on a low-RAM device, or with no activity
                    // manager, journalMode is 2.
                    MultiFactory factoryHelper = new MultiFactory(28);
                    int journalMode;
                    ActivityManager activityManager =
                            (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // The journal mode is 3 (write-ahead logging) only when the activity manager
                    // exists and the device isn't low-RAM. Otherwise it is 2 (truncate).
                    boolean writeAheadLogging = (activityManager == null || activityManager.isLowRamDevice() ? 2 : 3) == 3;
                    journalMode = writeAheadLogging ? 3 : 2;
                    DbCreateParams databaseConfig = new DbCreateParams(
                            context, factoryHelper, migrationContainer, journalMode);

                    // Builds the generated class name: strip the package, turn nested-class dots
                    // into underscores and add _Impl. For package p and canonical name
                    // p.Outer.Inner this gives Outer_Inner_Impl, loaded as p.Outer_Inner_Impl.
                    String packageName = LockDatabase.class.getPackage().getName();
                    String canonicalName = LockDatabase.class.getCanonicalName();
                    String simpleName = !packageName.isEmpty()
                            ? canonicalName.substring(packageName.length() + 1) : canonicalName;
                    String implName = simpleName.replace('.', '_') + "_Impl";

                    Object implementation;
                    try {
                        String prefixedName;
                        if (packageName.isEmpty()) {
                            prefixedName = implName;
                        } else {
                            prefixedName = packageName + "." + implName;
                        }

                        // The class is loaded and initialized through LockDatabase's class loader
                        // and created with its no-arg constructor; each reflective failure becomes
                        // a RuntimeException naming the class.
                        Class<?> implClass = Class.forName(prefixedName, true,
                                LockDatabase.class.getClassLoader());
                        implementation = implClass.newInstance();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException("cannot find implementation for "
                                + LockDatabase.class.getCanonicalName() + ". " + implName
                                + " does not exist");
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("Cannot access the constructor"
                                + LockDatabase.class.getCanonicalName());
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to create an instance of "
                                + LockDatabase.class.getCanonicalName());
                    }
                    LockDatabase database = (LockDatabase) implementation;

                    // The open helper is built from the same config before the checks below; a
                    // later check can still throw.
                    database.database = database.createOpenHelper(databaseConfig);

                    // Each required spec class must match a provided spec object, searched from
                    // the end so the last assignable entry wins; the matched index is marked so
                    // unclaimed entries can be found later.
                    Set requiredMigrationSpecs = database.getRequiredAutoMigrationSpecs();

                    BitSet usedSpecIndices = new BitSet();
                    List providedSpecs = (List) databaseConfig.autoMigrationSpecs;

                    String exceptionMessage;
                    for (Object specEntry : requiredMigrationSpecs) {
                        Class requiredSpec = (Class) specEntry;
                        int providedSpecIndex = -1;
                        for (int index = providedSpecs.size() - 1; index >= 0; --index) {
                            Class<?> providedSpecClass = providedSpecs.get(index).getClass();
                            if (requiredSpec.isAssignableFrom(providedSpecClass)) {
                                usedSpecIndices.set(index);
                                providedSpecIndex = index;
                                break;
                            }
                        }
                        if (providedSpecIndex < 0) {
                            exceptionMessage =
                                    "A required auto migration spec (" + requiredSpec.getCanonicalName() + ") is missing in the database configuration.";
                            throw new IllegalArgumentException(exceptionMessage);
                        }

                        // any provided spec instance fails the cast
                        if (providedSpecs.get(providedSpecIndex) != null) {
                            throw new ClassCastException();
                        }

                        // Reached only when the matched entry is null, so the map records the
                        // required class with a null value.
                        database.autoMigrationSpecs.put(requiredSpec, null);
                    }

                    // Any provided spec that no required class claimed is rejected, so the config
                    // cannot carry extras.
                    for (int i = providedSpecs.size() - 1; i >= 0; --i) {
                        boolean isUsed = usedSpecIndices.get(i);
                        if (!isUsed) {
                            exceptionMessage = "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.";
                            throw new IllegalArgumentException(exceptionMessage);
                        }
                    }

                    // Setup continues only when the database reports no auto migrations; any
                    // migration entry ends in an exception.
                    Iterator migrationIterator = database.getAutoMigrations().iterator();
                    if (!migrationIterator.hasNext()) {
                        SqlHelperDelegate helperDelegate = (SqlHelperDelegate) LockDatabase.unwrapInstance(
                                SqlHelperDelegate.class, database.database);
                        AutoClosingHelper autoClosingHelper = (AutoClosingHelper) LockDatabase.unwrapInstance(
                                AutoClosingHelper.class, database.database);
                        // Write-ahead logging is turned on in the helper exactly when the journal
                        // mode chosen above is 3.
                        boolean enableWriteAheadLogging = databaseConfig.journalMode == 3;

                        database.database.setWriteAheadLoggingEnabled(enableWriteAheadLogging);
                        // The shared IO executor is stored, and main-thread queries are allowed on
                        // this database.
                        database.configuration = TaskExecutors.ioExecutor;
                        new ArrayDeque<>();
                        database.allowMainThreadQueries = true;

                        // Converters are matched the same way as specs: for each required
                        // converter class, the last assignable provided object is stored under
                        // that class.
                        Map requiredTypeConverters = database.getRequiredTypeConverters();
                        BitSet usedIndices = new BitSet();
                        List providedConverters = (List) databaseConfig.typeConverters;

                        String converterError;
                        for (Object item : requiredTypeConverters.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            Class entityClass = (Class) entry.getKey();

                            // One entity may need several converter classes, and a converter
                            // shared by several entities is simply put again under the same key.
                            for (Class providedTypeConverter : (List<Class>) entry.getValue()) {
                                int providedIndex;
                                for (providedIndex = providedConverters.size() - 1; providedIndex >= 0; --providedIndex) {
                                    if (providedTypeConverter.isAssignableFrom(
                                            providedConverters.get(providedIndex).getClass())) {
                                        usedIndices.set(providedIndex);
                                        break;
                                    }
                                }
                                if (providedIndex < 0) {
                                    converterError = "A required type converter (" + providedTypeConverter + ") for "
                                            + entityClass.getCanonicalName() + " is missing in the database configuration.";
                                    throw new IllegalArgumentException(converterError);
                                }

                                Object converter = providedConverters.get(providedIndex);

                                database.typeConverters.put(providedTypeConverter, converter);
                            }
                        }

                        // Provided converters that no entity claimed are rejected.
                        for (int providedIndex = providedConverters.size() - 1; providedIndex >= 0; --providedIndex) {
                            if (!usedIndices.get(providedIndex)) {
                                Object unusedConverter = providedConverters.get(providedIndex);
                                converterError = "Unexpected type converter " + unusedConverter + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.";
                                throw new IllegalArgumentException(converterError);
                            }
                        }

                        // Target is set only after every check has passed; on any throw the
                        // instance is never created.
                        target = database;
                    } else if (migrationIterator.next() == null) {
                        Collections.unmodifiableMap((HashMap) ((MigrationContainer) databaseConfig.migrationContainer).entries);
                        throw null;
                    } else {
                        throw new ClassCastException();
                    }
                }
            }
        }
    }

    /**
     * Kind 10 wraps a parser factory, which createParser uses.
     */
    public MultiHandler(MultiFactory target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Kind 5 wraps a parser, whose results parse post-processes.
     */
    public MultiHandler(StreamParser original) {
        this.kind = 5;
        this.target = original;
    }

    /**
     * Only the activity is stored, for use by start; kind 18.
     */
    public MultiHandler(com.blankj.utilcode.util.UtilsTransActivity.TransActivityDelegate delegate, UtilsTransActivity activity) {

        this.kind = 18;
        this.target = activity;
    }

    /**
     * Kind 23: the target is a GestureDetector for the given context and listener, created with a
     * null handler.
     */
    public MultiHandler(Context context, H_2 listener) {
        this.kind = 23;
        this.target = new GestureDetector(context, listener, null);
    }
}

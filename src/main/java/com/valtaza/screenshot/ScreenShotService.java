/*
 * Runs a long screenshot as a foreground service. onCreate builds the float panel, the float
 * control (a STYLE_1 holder or a draggable icon), a screen-sized ImageReader and a worker thread.
 * onStartCommand turns the capture grant into a MediaProjection and shows the overlays.
 * toggleRecord starts a session by mirroring the screen into the reader and asking the worker for
 * a frame, and touches under the panel ask for more. handleImage crops each frame and stitches it
 * onto capturedBitmap; on the pause call it saves the result as PNG and posts it to the main
 * thread.
 */
package com.valtaza.screenshot;

import app.media.CallbackAdapter;
import app.media.ServiceHandler;
import overlay.FloatPanel;
import overlay.ShowRetAction;
import floatwindow.FloatTouchHandler;
import floatwindow.StyleOneHolder;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.hardware.input.InputManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtaza.screenshot.util.SewUtils;

import java.nio.ByteBuffer;

import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.WorkPathUtil;

public class ScreenShotService extends Service
{
    /**
     * Action of the notification's broadcast; onCreate registers stopReceiver for it.
     */
    public static final String STOP_SELF_ACTION =
        ScreenShotService.class.getName() + ".ACTION_STOP_SELF";

    public ScreenShotEntry.CustomConfig config;
    /**
     * Fixed in onCreate. Every show, hide and toggle step branches on it: STYLE_1 uses
     * floatHolder, any other style uses floatIcon, and the unused one stays null.
     */
    public ScreenShotEntry.UiStyle uiStyle;
    public app.handlers.BroadcastHandler stopReceiver;
    public HandlerThread workThread;
    public ServiceHandler handler;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;
    /**
     * Read once in onCreate from the default display; they size both the ImageReader and the
     * virtual display.
     */
    public int screenWidth, screenHeight, densityDpi;

    public FloatPanel floatPanel;

    public WindowManager windowManager;
    public ImageView floatIcon;
    public WindowManager.LayoutParams floatIconParams;
    public StyleOneHolder floatHolder;
    /**
     * Pixel sizes from dimension resources; margin also trims the top and bottom of each captured
     * frame.
     */
    public int margin, iconSize;
    /**
     * Grows by stitching during a session and is null between sessions.
     */
    public Bitmap capturedBitmap = null;
    /**
     * recording marks an open session. pauseRecording sets paused, which makes onPanelTouched stop
     * asking for frames, and ready must also be true for those requests.
     */
    public boolean recording = false;
    public boolean ready = true;
    public boolean paused = false;

    /**
     * Created on the thread that runs onCreate, the service's main thread, and used to post the
     * result action there.
     */
    public final Handler mainHandler = new Handler();

    @Override
    public final IBinder onBind(Intent intent)
    {
        // The service is started, not bound, so binding returns null.
        return null;
    }

    /**
     * Starts a session when none is open, and otherwise ends it. Ending runs pauseRecording, then
     * sends message 2 carrying true to the worker after 50 ms.
     */
    public static void toggleRecord(ScreenShotService serviceContext) {
        if (!serviceContext.recording) {
            // The display is made only once, so later sessions reuse it; without a projection,
            // none is created here.
            if (serviceContext.virtualDisplay == null && serviceContext.mediaProjection != null) {
                serviceContext.virtualDisplay = serviceContext.mediaProjection.createVirtualDisplay(
                        "screen-mirror",
                        serviceContext.screenWidth,
                        serviceContext.screenHeight,
                        serviceContext.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        serviceContext.imageReader.getSurface(),
                        null,
                        null
                );
            }
            serviceContext.recording = true;
            serviceContext.paused = false;
            if (serviceContext.uiStyle == ScreenShotEntry.UiStyle.STYLE_1) {
                TextView textView = serviceContext.floatHolder.textView;
                if (textView != null) {
                    textView.setText(R.string.sst_stop_and_save);
                }
            } else {
                serviceContext.floatIcon.setImageResource(serviceContext.config.getStopIcon());
            }
            // Message 1 asks the worker for the session's first frame.
            serviceContext.handler.sendEmptyMessage(1);
            serviceContext.ready = true;
        } else {
            serviceContext.pauseRecording();
            // pauseRecording runs first, so the control is hidden and the hint shown before
            // message 2 reaches the worker 50 ms later.
            serviceContext.sendDelayedMessage(50L, true);
        }
    }

    /**
     * A new touch under the float panel while a long screenshot runs: the screen as it stands is
     * taken and stitched on (message 1 to the worker). The panel's callback (CallbackAdapter kind 8)
     * calls this.
     */
    public static void onPanelTouched(ScreenShotService serviceContext) {
        if (serviceContext.recording && !serviceContext.paused && serviceContext.ready
                && serviceContext.handler != null) {
            serviceContext.handler.sendEmptyMessage(1);
        }
    }

    /**
     * Converts the image's first plane to an ARGB bitmap, crops it, and either starts or extends
     * capturedBitmap. With isPause true, it then saves and clears the picture and posts
     * ShowRetAction with the path. A null image skips the pixel work but still runs the save step.
     */
    public static void handleImage(ScreenShotService serviceContext, Image image, boolean isPause) {
        if (image != null) {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            Image.Plane[] planes = image.getPlanes();
            Image.Plane plane = planes[0];
            ByteBuffer buffer = plane.getBuffer();

            // 获取像素字节间距和行跨度
            int pixelStride = plane.getPixelStride();
            // Rows may be padded past width × pixelStride, and this padding, counted in pixels,
            // widens the bitmap so copyPixelsFromBuffer matches the buffer. Example: width 1080,
            // pixelStride 4 and rowStride 4352 give (4352 - 4320) / 4 = 8 extra pixels per row.
            int rowPadding = (plane.getRowStride() - pixelStride * imageWidth) / pixelStride;

            Bitmap originalBitmap = Bitmap.createBitmap(
                    imageWidth + rowPadding,
                    imageHeight,
                    Bitmap.Config.ARGB_8888
            );
            // 复制裁剪
            originalBitmap.copyPixelsFromBuffer(buffer);

            if (!isPause) {
                Context context = serviceContext.getApplicationContext();
                int statusBarHeight = DensityUtil.getStatusBarHeight(context);
                // The crop keeps the band from one margin below the status bar down to one margin
                // above the bottom. With height 2400, status bar 80 and margin 40, startY is 120
                // and cropHeight is 2400 - 80 - 80 = 2240.
                int startY = serviceContext.margin + statusBarHeight;
                int width = DensityUtil.getWith(context);
                int height = DensityUtil.getHeight(context);
                int cropHeight = height - statusBarHeight - (serviceContext.margin * 2);

                Bitmap croppedBitmap = Bitmap.createBitmap(
                        originalBitmap,
                        0,
                        startY,
                        width,
                        cropHeight,
                        null,
                        false
                );

                originalBitmap.recycle();

                // The first crop becomes the picture as it is, and later crops are stitched onto
                // it. The identity check below keeps the first crop from being stitched onto
                // itself.
                if (serviceContext.capturedBitmap == null) {
                    serviceContext.capturedBitmap = croppedBitmap;
                }
                if (serviceContext.capturedBitmap != croppedBitmap) {
                    serviceContext.capturedBitmap = SewUtils.stitch(
                            serviceContext.capturedBitmap,
                            croppedBitmap
                    );
                }
            } else {
                Context context = serviceContext.getApplicationContext();
                int statusBarHeight = DensityUtil.getStatusBarHeight(context);
                int startY = serviceContext.margin + statusBarHeight;
                int width = DensityUtil.getWith(context);
                int height = DensityUtil.getHeight(context);
                int cropHeight = height - statusBarHeight - (serviceContext.margin * 2);

                Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, 0, startY, width, cropHeight, null, false);
                originalBitmap.recycle();
                serviceContext.capturedBitmap = SewUtils.stitch(serviceContext.capturedBitmap, croppedBitmap);
            }
            // Closing hands the buffer back to the reader, which holds only one image at a time.
            image.close();
        }

        String filePath = null;
        // The bitmap is recycled and cleared, so the next session starts empty. If saving fails,
        // filePath is null, so no unsaved picture is reported.
        if (isPause && serviceContext.capturedBitmap != null) {
            try {
                filePath = WorkPathUtil.generatePngFilePath();
                if (!com.blankj.utilcode.util.ImageUtils.save(serviceContext.capturedBitmap, filePath, Bitmap.CompressFormat.PNG)) {
                    filePath = null;
                }
                serviceContext.capturedBitmap.recycle();
                serviceContext.capturedBitmap = null;
            } catch (Exception e) {
                e.printStackTrace();
                filePath = null;
                serviceContext.capturedBitmap = null;
            }
        }

        if (isPause) {
            // filePath is null when nothing was captured or the picture was not saved.
            serviceContext.mainHandler.post(new ShowRetAction(serviceContext, filePath));
        }
    }

    /**
     * STYLE_1 defers to the holder. Otherwise the icon is added only when it has no parent, so an
     * attached view is never added a second time.
     */
    public final void showView()
    {
        if (uiStyle == ScreenShotEntry.UiStyle.STYLE_1) {
            floatHolder.show();
        } else {
            if (floatIcon != null && floatIcon.getParent() == null) {
                windowManager.addView(floatIcon, floatIconParams);
            }
        }
    }

    /**
     * Mirrors showView: the icon is removed only while attached, so calling this when it is
     * already hidden, as onDestroy may, does nothing.
     */
    public final void hideView()
    {
        if (uiStyle == ScreenShotEntry.UiStyle.STYLE_1) {
            floatHolder.hide();
        } else {
            if (floatIcon != null && floatIcon.getParent() != null) {
                windowManager.removeView(floatIcon);
            }
        }
    }

    /**
     * Puts the control back to its start label or icon, hides it, shows the panel's hint, and sets
     * paused so onPanelTouched stops requesting frames.
     */
    public final void pauseRecording() {
        if (this.uiStyle == ScreenShotEntry.UiStyle.STYLE_1) {
            TextView textView = this.floatHolder.textView;
            if (textView != null) {
                textView.setText(R.string.sst_start_screen_shot);
            }
        } else {
            this.floatIcon.setImageResource(this.config.getStartIcon());
        }
        hideView();

        View hintView = this.floatPanel.hintView;
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
        }

        this.paused = true;
    }

    /**
     * Sends message 2 with the flag boxed in obj; toggleRecord passes true when it ends a session.
     */
    public final void sendDelayedMessage(long delayMillis, boolean param) {
        Message message = new Message();
        message.what = 2;
        message.obj = Boolean.valueOf(param);
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Builds everything before any projection exists, and each lazily made member is created only
     * if it is null. The panel and the control are prepared here but attached later, in
     * onStartCommand.
     */
    @Override
    public final void onCreate()
    {
        super.onCreate();

        // A custom config takes priority; the default is used when none was set.
        ScreenShotEntry.CustomConfig customConfig = ScreenShotEntry.sConfig;
        if (customConfig == null) {
            customConfig = ScreenShotEntry.sDefConfig;
        }
        config = customConfig;
        uiStyle = customConfig.getUiStyle();
        margin = getResources().getDimensionPixelSize(R.dimen.sst_margin);
        iconSize = getResources().getDimensionPixelSize(R.dimen.sst_icon_size);
        // The thread must be started before getLooper can give the handler its looper.
        if (workThread == null) {
            workThread = new HandlerThread("img_work");
            workThread.start();
        }
        if (handler == null) {
            handler = new ServiceHandler(
                    this,
                    workThread.getLooper()
            );
        }
        if (floatPanel == null) {
            Context context = this.getApplicationContext();
            this.floatPanel = new FloatPanel();

            FloatPanel floatPanel = this.floatPanel;
            floatPanel.attached = false;
            floatPanel.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            floatPanel.layoutParams = new WindowManager.LayoutParams();

            WindowManager.LayoutParams layoutParams = floatPanel.layoutParams;
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            layoutParams.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_TOUCHABLE lets touches pass through the panel to the app underneath.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // From API 31, touches pass through an untouchable overlay only if its alpha is at
            // most the system's maximum obscuring opacity, so alpha is set to that value.
            if (Build.VERSION.SDK_INT >= 31) {
                InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
                layoutParams.alpha = inputManager.getMaximumObscuringOpacityForTouch();
            }

            floatPanel.view = LayoutInflater.from(context).inflate(R.layout.sst_float_panel, null);
            floatPanel.view.setOnTouchListener(new FloatTouchHandler(floatPanel));
            View hintView = floatPanel.view.findViewById(R.id.float_panel_hint);
            floatPanel.hintView = hintView;
            // The hint stays hidden until pauseRecording shows it.
            hintView.setVisibility(View.GONE);

            floatPanel.callback = new CallbackAdapter(this, 8);
        }

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        densityDpi = displayMetrics.densityDpi;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        if (uiStyle == ScreenShotEntry.UiStyle.STYLE_1) {
            floatHolder = new StyleOneHolder();
            // Mode 3 makes the handler a click listener that calls toggleRecord on this service.
            floatHolder.listener = new ProjectionResultHandler(this, 3);
        } else {
            Context context = getApplicationContext();
            ShotIconDragListener iconDragListener = new ShotIconDragListener(this);
            GestureDetector gestureDetector = new GestureDetector(context, iconDragListener);

            floatIconParams = new WindowManager.LayoutParams();
            floatIconParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            floatIconParams.format = PixelFormat.RGBA_8888;
            floatIconParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            floatIconParams.gravity = Gravity.LEFT | Gravity.TOP;
            floatIconParams.width = iconSize;
            floatIconParams.height = iconSize;
            floatIconParams.x = screenWidth;
            // Example: with margin 40 and iconSize 120, y = screenHeight - (160 / 2) =
            // screenHeight - 80.
            floatIconParams.y = screenHeight - ((margin + iconSize) / 2);

            floatIcon = new ImageView(getApplicationContext());
            floatIcon.setImageResource(config.getStartIcon());
            // Kind 1 forwards the icon's touches to the gesture detector that ShotIconDragListener
            // drives.
            floatIcon.setOnTouchListener(new DelegateTouchListener(gestureDetector, 1));
        }
        if (imageReader == null) {
            // Full-screen RGBA_8888 with room for one image, matching the virtual display made in
            // toggleRecord.
            imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
        }

        if (stopReceiver == null) {
            // Kind 2 handles STOP_SELF_ACTION; the receiver is registered once and unregistered in
            // onDestroy.
            stopReceiver = new app.handlers.BroadcastHandler(this, 2);
            IntentFilter intentFilter = new IntentFilter(STOP_SELF_ACTION);
            BroadcastReceiverUtil.registerReceiver(this, stopReceiver, intentFilter);
        }
    }

    /**
     * Releases the overlays, the projection, the virtual display, the receiver, the worker thread,
     * the handler and the reader. Each step checks for null first, so members that were never
     * created are skipped.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        hideView();

        if (floatPanel != null) {
            FloatPanel panel = floatPanel;
            if (panel.attached) {
                panel.windowManager.removeView(panel.view);
                panel.attached = false;
            }
            floatPanel = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (stopReceiver != null) {
            unregisterReceiver(stopReceiver);
            stopReceiver = null;
        }

        if (workThread != null) {
            workThread.quit();
            workThread = null;
        }
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * Acts only on an intent carrying RESULT_OK and capture data under "code" and "data", as
     * ProjectionResultHandler sends. Any other start falls through to the default return.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent != null) {
            int resultCode = intent.getIntExtra("code", 0);
            Intent resultData = intent.getParcelableExtra("data");
            if (resultCode == Activity.RESULT_OK && resultData != null) {
                Context applicationContext = getApplicationContext();

                Notification.Builder builder = new Notification.Builder(applicationContext);
                Intent stopIntent = new Intent(STOP_SELF_ACTION);
                // PendingIntents need a mutability flag from API 31.
                int pendingFlags = Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_ONE_SHOT;
                // Tapping the notification broadcasts STOP_SELF_ACTION once, which reaches
                // stopReceiver.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, stopIntent, pendingFlags);

                int iconId = com.blankj.utilcode.util.AppUtils.getAppIconId();
                // Falls back to the launcher icon when no app icon id is found.
                if (iconId <= 0) {
                    iconId = R.mipmap.ic_launcher;
                }
                builder.setContentIntent(pendingIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), iconId))
                        .setSmallIcon(iconId)
                        .setContentText(getString(R.string.stop_record)) // 设置上下文内容
                        .setWhen(System.currentTimeMillis()) // 设置该通知发生的时间
                        .setAutoCancel(true);

                // Notification channels are needed from API 26; this channel's id is the class
                // name.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel channel = new NotificationChannel(ScreenShotService.class.getName(), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(channel);
                    builder.setChannelId(channel.getId());
                }

                Notification notification = builder.build();
                notification.defaults = Notification.DEFAULT_SOUND;

                int NOTIFY_ID_SCREEN_RECORDER = 100;
                // The service goes foreground before calling getMediaProjection, which recent
                // Android versions require.
                startForeground(NOTIFY_ID_SCREEN_RECORDER, notification);

                mediaProjection = ((MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, resultData);

                if (mediaProjection != null) {
                    // Android 14 refuses capture until a callback is registered.
                    mediaProjection.registerCallback(new MediaProjection.Callback() {
                    }, null);
                    FloatPanel panel = floatPanel;
                    // The attached flag keeps the panel view from being added twice if the service
                    // is started again.
                    if (!panel.attached) {
                        panel.windowManager.addView(
                                panel.view,
                                panel.layoutParams
                        );
                        panel.attached = true;
                    }
                    // The overlays appear only once a projection exists.
                    showView(); // 显示视图
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}

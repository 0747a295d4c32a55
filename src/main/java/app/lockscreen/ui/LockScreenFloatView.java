/*
 * Concrete lock overlay that inflates the lock layout and wires the five toolbar buttons and the
 * root layout to ToolbarClickListener codes. It shows at most one option panel inside rootLayout,
 * whose tag holds the button of the open panel. show loads the theme and music from GlobalConfig
 * when none is kept, draws the theme, starts the looping background music and, if the raise alert
 * is enabled, registers the tilt listener. hide releases both media players and stops the tilt
 * listener. It forgets theme, music and stop flags only once LockManager reports no active lock,
 * so a hide during a lock keeps them for the next show.
 */
package app.lockscreen.ui;

import flc.ast.R;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FloatContentBinding;
import app.binding.LockFloatBinding;
import app.delegate.ConfirmListener;
import app.foreground.ThemeItemClickListener;
import app.provider.SelectableItemProvider;
import app.service.WhiteAppItemClickListener;

import com.valtaza.playphone.lib.GlobalConfig;
import com.valtaza.playphone.lib.LockManager;
import com.valtaza.playphone.lib.LockSensorManager;
import com.valtaza.playphone.lib.TimingManager;
import com.valtaza.playphone.lib.WhiteAppManager;
import com.valtaza.playphone.lib.data.BgmBean;
import com.valtaza.playphone.lib.data.DataProvider;
import com.valtaza.playphone.lib.data.ThemeBean;

import java.util.List;

/**
 * 具体锁屏悬浮窗口,主要实现工具栏按钮以及点击的实现
 */
public final class LockScreenFloatView extends LockFloatView {

    /**
     * Set by the ToolbarClickListener default code and cleared in hide once the lock has ended.
     */
    public boolean promptStopped;
    /**
     * Holds 1, 2 or 3 as written by ModeRadioClickListener; the initial 0 and the value 3 both
     * show the third radio selected in the mode panel.
     */
    public int windowMode;
    /**
     * theme and bgm survive a hide while locked, so the next show restores the same choice.
     */
    public ThemeBean theme;
    public BgmBean bgm;

    public LockFloatBinding binding;

    /**
     * Replaced on every playBgm call and released in hide.
     */
    public MediaPlayer bgmPlayer;
    public MediaPlayer alarmPlayer;//闹钟声音
    public boolean alarmStopped;//闹钟停止标志

    @Override
    public final View createContentView() {
        binding = LockFloatBinding.inflate(LayoutInflater.from(mContext), null, false);
        View view = binding.getRoot();
        // A click on the root layout's own area closes any open panel; the buttons below toggle
        // their panels.
        binding.rootLayout.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.includedContent.bgmButton.setOnClickListener(new ToolbarClickListener(this, 2));
        binding.includedContent.themeButton.setOnClickListener(new ToolbarClickListener(this, 3));
        binding.includedContent.appButton.setOnClickListener(new ToolbarClickListener(this, 4));
        binding.includedContent.modeButton.setOnClickListener(new ToolbarClickListener(this, 5));
        binding.includedContent.actionButton.setOnClickListener(new ToolbarClickListener(this, 6));
        return view;
    }

    public final void openOptionPanel(View v) {
        // Stays 0 for a view that is not one of the five toolbar buttons, in which case nothing is
        // inflated.
        int panelRes = 0;
        FloatContentBinding toolbarBinding = binding.includedContent;
        if (v == toolbarBinding.bgmButton) {
            panelRes = R.layout.layout_pp_bgm_panel;
        } else if (v == toolbarBinding.themeButton) {
            panelRes = R.layout.layout_pp_theme_panel;
        } else if (v == toolbarBinding.appButton) {
            panelRes = R.layout.layout_pp_white_app_panel;
        } else if (v == toolbarBinding.modeButton) {
            panelRes = R.layout.layout_pp_mode_panel;
        } else if (v == toolbarBinding.actionButton) {
            panelRes = R.layout.layout_pp_action_panel;
        }

        if (panelRes != 0) {
            // The panel is inflated without a parent and added to rootLayout, the same container
            // that clearPanel empties.
            View panel = LayoutInflater.from(mContext).inflate(panelRes, null);
            binding.rootLayout.addView(panel);

            if (v == toolbarBinding.bgmButton) {
                RecyclerView bgmList = panel.findViewById(R.id.rvBgm);
                bgmList.setLayoutManager(new GridLayoutManager(mContext, 2));
                BgmListAdapter bgmAdapter = new BgmListAdapter(2);
                // Starting at -1 makes the check below refresh the list whenever the current music
                // is found. With bgm at position 3, selectedIndex becomes 3 and
                // notifyDataSetChanged runs. If bgm is null or absent, indexOf gives -1 and no
                // refresh happens.
                bgmAdapter.selectedIndex = -1;
                bgmAdapter.addItemProvider(new SelectableItemProvider(bgmAdapter, 1));
                bgmAdapter.setOnItemClickListener(new TimingManager(this, bgmAdapter, 4, false));
                List<BgmBean> bgmBeans = DataProvider.getBgmList();
                int currentBgmIndex = bgmBeans.indexOf(bgm);
                bgmAdapter.setNewInstance(bgmBeans);
                if (bgmAdapter.selectedIndex != currentBgmIndex) {
                    bgmAdapter.selectedIndex = currentBgmIndex;
                    bgmAdapter.notifyDataSetChanged();
                }
                bgmList.setAdapter(bgmAdapter);
            } else if (v == toolbarBinding.themeButton) {
                RecyclerView themeList = panel.findViewById(R.id.rvTheme);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                themeList.setLayoutManager(linearLayoutManager);
                // Kind 0 renders ThemeBean rows in one span.
                MultiTypeAdapter themeAdapter = new MultiTypeAdapter(0);
                themeAdapter.setOnItemClickListener(new ThemeItemClickListener(this, themeAdapter, 4));
                themeAdapter.setNewInstance(DataProvider.getThemeList());
                themeList.setAdapter(themeAdapter);
            } else if (v == toolbarBinding.appButton) {
                RecyclerView whiteAppList = panel.findViewById(R.id.rvWhiteApp);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                whiteAppList.setLayoutManager(linearLayoutManager2);
                // Kind 1 renders package-name strings as app icons.
                MultiTypeAdapter appAdapter = new MultiTypeAdapter(1);
                appAdapter.setOnItemClickListener(new WhiteAppItemClickListener(this, appAdapter, 5, false));
                appAdapter.setNewInstance(WhiteAppManager.getInstance().getAppList());
                whiteAppList.setAdapter(appAdapter);
            } else if (v == toolbarBinding.modeButton) {
                RadioButton greenRadio = panel.findViewById(R.id.greenRadio);
                RadioButton glassRadio = panel.findViewById(R.id.glassRadio);
                RadioButton nullRadio = panel.findViewById(R.id.nullRadio);

                int modeState = windowMode;
                if (modeState == 1) {
                    greenRadio.setSelected(true);
                    glassRadio.setSelected(false);
                    nullRadio.setSelected(false);
                } else if (modeState == 2) {
                    greenRadio.setSelected(false);
                    glassRadio.setSelected(true);
                    nullRadio.setSelected(false);
                } else {
                    greenRadio.setSelected(false);
                    glassRadio.setSelected(false);
                    nullRadio.setSelected(true);
                }

                // Each radio's listener receives the other two buttons so it can deselect them,
                // plus a code that decides the window flags.
                greenRadio.setOnClickListener(new ModeRadioClickListener(this, glassRadio, nullRadio, 0));
                glassRadio.setOnClickListener(new ModeRadioClickListener(this, greenRadio, nullRadio, 1));
                nullRadio.setOnClickListener(new ModeRadioClickListener(this, greenRadio, glassRadio, 2));

            } else if (v == toolbarBinding.actionButton) {

                // Ending the lock goes through ActionClickListener code 0, which works on
                // LockManager rather than on this view.
                panel.findViewById(R.id.tvEndLock).setOnClickListener(new ActionClickListener(0));

                panel.findViewById(R.id.tvClosePanel).setOnClickListener(new ToolbarClickListener(this, 1));
            }
        }

    }

    public final void clearPanel() {
        // Clearing the tag resets togglePanel, so the next button click opens its panel.
        binding.rootLayout.setTag(null);
        binding.rootLayout.removeAllViews();
    }

    /**
     * The tag on rootLayout remembers which button's panel is open. Clicking the theme button
     * opens its panel and clicking it again closes it; clicking the music button instead swaps in
     * the music panel.
     */
    public final void togglePanel(View v) {
        Object tag = binding.rootLayout.getTag();
        if (tag == null) {

            binding.rootLayout.setTag(v);
            openOptionPanel(v);
        } else {
            if (tag == v) {
                clearPanel();
            } else {
                binding.rootLayout.setTag(v);
                // removeAllViews is used instead of clearPanel because clearPanel would null the
                // tag that was just set.
                binding.rootLayout.removeAllViews();
                openOptionPanel(v);
            }
        }
    }

    /**
     * 显示各种锁屏样式
     *
     * @param themeId ThemeBean.themeId
     */
    public final void showThemeView(int themeId) {
        int layoutId;
        boolean light = true;
        // The container's tag holds the id of the theme on screen; asking for the same id again
        // returns before any view, panel or icon change.
        Object tag = binding.themeContainer.getTag();
        if (tag != null && tag instanceof Integer) {
            Integer id = (Integer) tag;
            if (id == themeId) {
                return;
            }
        }
        binding.themeContainer.removeAllViews();
        binding.themeContainer.setTag(themeId);
        // Only ids 7 and 8 keep light true; every other id, including unknown ones, uses dark
        // icons. Unknown ids fall back to the theme 0 layout while the tag keeps the requested id.
        switch (themeId) {
            case 1:
                layoutId = R.layout.layout_pp_theme_1;
                light = false;
                break;
            case 2:
                layoutId = R.layout.layout_pp_theme_2;
                light = false;
                break;
            case 3:
                layoutId = R.layout.layout_pp_theme_3;
                light = false;
                break;
            case 4:
                layoutId = R.layout.layout_pp_theme_4;
                light = false;
                break;
            case 5:
                layoutId = R.layout.layout_pp_theme_5;
                light = false;
                break;
            case 6:
                layoutId = R.layout.layout_pp_theme_6;
                light = false;
                break;
            case 7:
                layoutId = R.layout.layout_pp_theme_7;
                break;
            case 8:
                layoutId = R.layout.layout_pp_theme_8;
                break;
            default://0
                layoutId = R.layout.layout_pp_theme_0;
                light = false;
                break;
        }

        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        binding.themeContainer.addView(view);

        TextView tipsTxv = view.findViewById(R.id.tvPersonalTips);
        // Not every theme layout has the personal tips text, so a missing view is skipped.
        if (tipsTxv != null) {
            tipsTxv.setText(GlobalConfig.getInstance().getPersonalText());
        }

        // A theme change closes any open panel.
        clearPanel();

        // Light themes get the light icon set; every other theme gets the default icons.
        binding.includedContent.bgmButton.setImageResource(light ? R.drawable.ic_lock_bgm_light : R.drawable.ic_lock_bgm);

        binding.includedContent.themeButton.setImageResource(light ? R.drawable.ic_lock_theme_light : R.drawable.ic_lock_theme);

        binding.includedContent.appButton.setImageResource(light ? R.drawable.ic_lock_app_light : R.drawable.ic_lock_app);

        binding.includedContent.modeButton.setImageResource(light ? R.drawable.ic_lock_mode_light : R.drawable.ic_lock_mode);

        binding.includedContent.actionButton.setImageResource(light ? R.drawable.ic_lock_action_light : R.drawable.ic_lock_action);
    }

    /**
     * 播放锁屏背景音乐
     */
    public final void playBgm(BgmBean bgmBean) {
        // The choice is stored even when its path is empty; in that case the old player is stopped
        // and the overlay stays silent.
        bgm = bgmBean;

        String path = bgmBean.bgmPath;
        if (bgmPlayer != null) {
            // stop() can throw IllegalStateException depending on the player's state, so it is
            // guarded and release always follows.
            try {
                bgmPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();

            }
            bgmPlayer.release();
            bgmPlayer = null;
        }
        if (!TextUtils.isEmpty(path)) {
            try {
                bgmPlayer = new MediaPlayer();
                bgmPlayer.setLooping(true);
                bgmPlayer.setOnPreparedListener(new MusicPreparedListener());
                // The path is read from the app's assets; playback starts in MusicPreparedListener
                // once prepareAsync finishes.
                AssetFileDescriptor afd = mContext.getAssets().openFd(path);
                bgmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                bgmPlayer.prepareAsync();
                afd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void hide() {
        // The base hide runs first, starting the whitelist watcher if the lock is still active.
        super.hide();
        if (bgmPlayer != null) {
            try {
                bgmPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();

            }
            bgmPlayer.release();
            bgmPlayer = null;
        }
        if (alarmPlayer != null) {//停止闹钟
            alarmPlayer.stop();
            alarmPlayer.release();
            alarmPlayer = null;
        }
        if (!LockManager.getInstance().locked) {//如果未处于锁屏，则重置bgm、theme为null
            bgm = null;
            theme = null;
            alarmStopped = false;
            promptStopped = false;
        }
        clearPanel();

        //停止倾斜监听
        LockSensorManager.getInstance().unregister();
        // The listener reference to this view is dropped after unregistering.
        LockSensorManager.getInstance().setListener(null);
    }

    @Override
    public final void show() {
        super.show();
        if (theme == null) {
            theme = GlobalConfig.getInstance().getThemeBean();
        }
        // With no configured theme the id falls back to 0.
        showThemeView(theme != null ? theme.themeId : 0);//显示主题

        if (bgm == null) {
            bgm = GlobalConfig.getInstance().getBgmBean();
        }
        if (bgm != null) {
            // Each show restarts the music from the beginning, since playBgm builds a new player.
            playBgm(bgm);//播放BGM
        }

        if (GlobalConfig.getInstance().isPhoneRaiseAlert()) {
            //开启倾斜监听
            LockSensorManager.getInstance().setListener(new ConfirmListener(this, 7));
            LockSensorManager.getInstance().register();
        }
    }

    public static Context contextOf(LockScreenFloatView floatView) {
        return floatView.mContext;
    }

    /**
     * 循环播放闹钟声音
     */
    public static void playAlarm(LockScreenFloatView floatView) {
        // A player already present is left alone, so repeated calls never stack alarms.
        // MediaPlayer.create returns null on failure, which the check below guards.
        if (floatView.alarmPlayer == null) {
            floatView.alarmPlayer = MediaPlayer.create(floatView.mContext, R.raw.lock_alarm);
            if (floatView.alarmPlayer != null) {
                floatView.alarmPlayer.setLooping(true);
                floatView.alarmPlayer.start();
            }
        }
    }
}

/*
 * Loads the media store's pictures and videos on an io thread, sorts them newest first, and
 * delivers them on the main thread into two lists that both grid pages read through getAllList and
 * getVideoList. Selection is kept in two places at once: each entity's checked flag and the
 * mSelected list, which toggle keeps in step. refreshAllPosition then redraws both grids and the
 * confirm label from that state. onCreate must build the layout before adding the fragments,
 * because buildLayout creates the container id and the tab views that showPage uses.
 */
package com.valtaza.picselect.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.picselect.fragment.SelectVideoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dispatch.MediaPicker;
import flc.ast.R;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The picture picker module's screen: two pages, all media and videos only, over the device's media
 * store (newest first). A tap checks or unchecks an item (at most {@link #EXTRA_MAX_COUNT}); a long tap
 * previews it. "OK" returns RESULT_OK with the checked items as {@link #EXTRA_RESULT} (an ArrayList of
 * {@link SelectMediaEntity}).
 */
public class PictureSelectActivity extends AppCompatActivity {

    public static final String EXTRA_MAX_COUNT = "maxCount";
    public static final String EXTRA_RESULT = "selectMediaList";

    /**
     * Handed to the fragments as is, not copied, so the grids see new contents once
     * refreshAllPosition runs.
     */
    private final List<SelectMediaEntity> mAllList = new ArrayList<>();
    /**
     * Holds the same entity objects as mAllList, so checking an item on one page shows it checked
     * on the other.
     */
    private final List<SelectMediaEntity> mVideoList = new ArrayList<>();
    /**
     * Kept in the order items were checked; the result is sent back in this order.
     */
    private final List<SelectMediaEntity> mSelected = new ArrayList<>();
    private int mMaxCount;
    /**
     * Set by buildLayout; stays 0 until then.
     */
    private int mContainerId;
    private TextView mConfirmView;
    private TextView mAllTab;
    private TextView mVideoTab;
    private SelectAllFragment mAllFragment;
    private SelectVideoFragment mVideoFragment;
    private Disposable mLoad;

    /** Opens the picker for a result; maxCount &lt;= 0 means no limit. */
    public static void start(Activity activity, int requestCode, int maxCount) {
        Intent intent = new Intent(activity, PictureSelectActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Loads every picture and video of the media store, newest first, into the emitter. */
    public static void loadPictures(PictureSelectActivity activity, ObservableEmitter emitter) {
        // Pictures come first and videos after them; the sort below interleaves them.
        List<SelectMediaEntity> list = new ArrayList<>(MediaPicker.loadMedia(activity, MediaPicker.TYPE_IMAGE));
        list.addAll(MediaPicker.loadMedia(activity, MediaPicker.TYPE_VIDEO));
        // Comparing b to a sorts in descending order, so an item with dateAdded 200 comes before
        // one with 100; Long.compare avoids the overflow a subtraction could cause.
        Collections.sort(list, (a, b) -> Long.compare(b.getDateAdded(), a.getDateAdded()));
        emitter.onNext(list);
        emitter.onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of 0 means no limit, because toggle enforces the limit only when it is above
        // 0.
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
        setContentView(buildLayout());
        mAllFragment = new SelectAllFragment();
        mVideoFragment = new SelectVideoFragment();
        // Both pages are added once and then hidden or shown, not replaced, so each keeps its
        // grid. commitNow makes sure they are attached before showPage runs its own transaction.
        getSupportFragmentManager().beginTransaction()
                .add(mContainerId, mAllFragment)
                .add(mContainerId, mVideoFragment)
                .hide(mVideoFragment)
                .commitNow();
        showPage(0);
        // Runs after the fragments exist, so the refresh that follows loading reaches both grids.
        load();
    }

    private View buildLayout() {
        float density = getResources().getDisplayMetrics().density;
        // 12 dp turned into pixels; with a density of 3 this is 36 px.
        int pad = Math.round(12 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("<");
        back.setPadding(0, 0, pad, 0);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back);
        mAllTab = new TextView(this);
        mAllTab.setText(R.string.picselect_all);
        mAllTab.setPadding(pad, 0, pad, 0);
        mAllTab.setOnClickListener(v -> showPage(0));
        bar.addView(mAllTab);
        mVideoTab = new TextView(this);
        mVideoTab.setText(R.string.picselect_video);
        mVideoTab.setPadding(pad, 0, pad, 0);
        mVideoTab.setOnClickListener(v -> showPage(1));
        bar.addView(mVideoTab);
        View space = new View(this);
        // A zero-width view with weight 1 takes up the free space and pushes the confirm label to
        // the right end.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        mConfirmView = new TextView(this);
        mConfirmView.setOnClickListener(v -> confirm());
        bar.addView(mConfirmView);
        root.addView(bar);
        FrameLayout container = new FrameLayout(this);
        mContainerId = View.generateViewId();
        container.setId(mContainerId);
        // Height 0 with weight 1 lets the container fill everything below the bar.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Nothing is selected yet, so the label reads "OK".
        updateConfirm();
        return root;
    }

    private void showPage(int page) {
        Fragment show = page == 1 ? mVideoFragment : mAllFragment;
        Fragment hide = page == 1 ? mAllFragment : mVideoFragment;
        getSupportFragmentManager().beginTransaction().hide(hide).show(show).commitNow();
        mAllTab.setTextColor(page == 1 ? Color.GRAY : Color.BLACK);
        mVideoTab.setTextColor(page == 1 ? Color.BLACK : Color.GRAY);
    }

    private void load() {
        // Loading runs on the io scheduler. Results come back on the main executor because the
        // subscriber redraws views.
        mLoad = Observable.<List<SelectMediaEntity>>create(e -> loadPictures(this, e))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe(list -> {
                    // The lists are refilled in place, so the references the fragments already
                    // hold stay valid.
                    mAllList.clear();
                    mAllList.addAll(list);
                    mVideoList.clear();
                    for (SelectMediaEntity entity : list) {
                        if (entity.isVideo()) {
                            mVideoList.add(entity);
                        }
                    }
                    // Any earlier selection flags are lost, because the reload supplies new entity
                    // objects.
                    refreshAllPosition();
                }, Throwable::printStackTrace);
    }

    public List<SelectMediaEntity> getAllList() {
        return mAllList;
    }

    public List<SelectMediaEntity> getVideoList() {
        return mVideoList;
    }

    public List<SelectMediaEntity> getSelectedList() {
        // Returns a copy, so callers cannot change the selection without going through toggle.
        return new ArrayList<>(mSelected);
    }

    /** Checks or unchecks an item; refused (with a message) when the limit is reached. */
    public void toggle(SelectMediaEntity entity) {
        // Unchecking is always allowed; only adding is checked against the limit.
        if (entity.isChecked()) {
            entity.setChecked(false);
            // SelectMediaEntity does not override equals, so this removes the same object by
            // identity.
            mSelected.remove(entity);
        } else {
            // With a limit of 9 and 9 items checked, a tenth tap is refused, and the item stays
            // unchecked.
            if (mMaxCount > 0 && mSelected.size() >= mMaxCount) {
                Toast.makeText(this, "At most " + mMaxCount, Toast.LENGTH_SHORT).show();
                return;
            }
            entity.setChecked(true);
            mSelected.add(entity);
        }
        refreshAllPosition();
    }

    /** Redraws both pages and the count of checked items. */
    public void refreshAllPosition() {
        // These fields are null until onCreate assigns them.
        if (mAllFragment != null) {
            mAllFragment.refresh();
        }
        if (mVideoFragment != null) {
            mVideoFragment.refresh();
        }
        updateConfirm();
    }

    private void updateConfirm() {
        // This is null when called before buildLayout has created the label.
        if (mConfirmView != null) {
            // With 3 items checked, the label reads "OK(3)".
            mConfirmView.setText(mSelected.isEmpty() ? "OK" : "OK(" + mSelected.size() + ")");
        }
    }

    /** Previews item position of page listType (0 all media, 1 videos) full screen; a tap closes it. */
    public void goPreview(int listType, int position) {
        // The position indexes the page's own list, so position 2 on the video page is the third
        // video, not the third item overall.
        List<SelectMediaEntity> list = listType == 1 ? mVideoList : mAllList;
        // Out-of-range positions are ignored, for example when a reload shortens the list.
        if (position < 0 || position >= list.size()) {
            return;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        Glide.with(this).load(list.get(position).getPath()).into(image);
        dialog.show();
    }

    private void confirm() {
        if (mSelected.isEmpty()) {
            Toast.makeText(this, "Nothing chosen", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // Sent as an ArrayList of Serializable entities, so the caller reads it back with
        // getSerializableExtra.
        data.putExtra(EXTRA_RESULT, new ArrayList<>(mSelected));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a load that is still running from delivering into a destroyed activity.
        if (mLoad != null) {
            mLoad.dispose();
        }
        super.onDestroy();
    }
}

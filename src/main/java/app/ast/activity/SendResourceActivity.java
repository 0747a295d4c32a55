/*
 * Shows a four-column grid of transfer resources and lets the user pick which to send, one item at
 * a time or all at once. The static sSendResourcesList is the source, refreshed from
 * ResourceHolder when it holds data, and it is deep-copied into mSendResourcesList so every toggle
 * works on the copy. The adapter shows that copy, and isSelectAll tracks whether every item in it
 * is selected so the title toggle and its label stay in step. Only the finish button writes the
 * copy back to ResourceHolder and returns RESULT_OK; leaving any other way keeps the source
 * selection as it was.
 */
package app.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.ResourceHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import app.binding.ImageRecyclerDualTextBaseBinding;
import app.adapter.MediaChooserAdapter;

import bean.TransferResource;

import stark.common.basic.utils.FastClickUtil;

public class SendResourceActivity extends BaseAc<ImageRecyclerDualTextBaseBinding> {
    /**
     * Picks the secondary label in initView: 1 shows the select-apps text, 2 the select-files
     * text, and any other value leaves the layout's text.
     */
    public static int sendResourcesType = 0;
    /**
     * Source list kept as the unedited original; initView iterates it, so it must not be null when
     * the view is built.
     */
    public static List<TransferResource> sSendResourcesList;
    /**
     * Working copy shown by the adapter and changed by item and select-all clicks; published to
     * ResourceHolder only on finish.
     */
    public static List<TransferResource> mSendResourcesList;
    private MediaChooserAdapter mSelAlbumAdapter;
    /**
     * True only while every item in the working list is selected; decides whether the title click
     * selects all or clears all.
     */
    private boolean isSelectAll = false;

    /**
     * Round-trips the list through Java serialization, so the result and its elements are separate
     * from src and toggling selected on the copy leaves the source list unchanged. Every element
     * must be Serializable, otherwise writeObject throws NotSerializableException (an
     * IOException). A null src comes back as null.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List<T>) in.readObject();
    }

    /**
     * Scans the working list and stops at the first unselected item, so [selected, unselected,
     * selected] ends at index 1 with false; an empty list counts as all selected.
     */
    private void hasSelectAll() {
        for (TransferResource appInfo : mSendResourcesList) {
            if (!appInfo.selected) {
                isSelectAll = false;
                mDataBinding.primaryText.setText(R.string.lock_select_all);
                return;
            }
        }
        isSelectAll = true;
        mDataBinding.primaryText.setText(R.string.lock_cancel_select_all);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_send_resource;
    }

    @Override
    public void initView() {
        // Starts true and is cleared by any unselected item, so an empty source list also shows
        // the cancel-select-all label.
        isSelectAll = true;
        for (TransferResource appInfo : sSendResourcesList) {
            if (!appInfo.selected) {
                isSelectAll = false;
                break;
            }
        }
        if (isSelectAll) {
            mDataBinding.primaryText.setText(R.string.lock_cancel_select_all);
        }
        if (sendResourcesType == 1) {
            mDataBinding.secondaryText.setText(R.string.strict_select_apps);
        } else if (sendResourcesType == 2) {
            mDataBinding.secondaryText.setText(R.string.strict_select_files);
        }
        mSelAlbumAdapter = new MediaChooserAdapter();
        mDataBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.recycler.setAdapter(mSelAlbumAdapter);
        mSelAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.leftImage.setOnClickListener(this);
        mDataBinding.rightImage.setOnClickListener(this);
        mDataBinding.primaryText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The source list is replaced only when the holder has data; otherwise the previous static
        // list is copied again.
        if (ResourceHolder.INSTANCE.sendResources != null) {
            sSendResourcesList = ResourceHolder.getSendResources();
        }
        // If the copy fails, mSendResourcesList keeps its previous static value, which may be
        // null, and the adapter is given that.
        try {
            mSendResourcesList = deepCopy(sSendResourcesList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        mSelAlbumAdapter.setList(mSendResourcesList);
    }

    @Override
    public void onClick(View v) {
        // Clicks in quick succession are dropped before any id is checked.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else {
            // All other ids go to the base class.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvSendFinish) {
            Intent intent = new Intent();
            // Publishes the edited copy rather than the source, so the caller reads the new
            // selection from the holder; the intent carries no extras.
            ResourceHolder.INSTANCE.sendResources = mSendResourcesList;
            setResult(Activity.RESULT_OK, intent);
            onBackPressed();
        } else if (id == R.id.titleView) {
            // Sets every item to the opposite of the current all-selected state, so a partial
            // selection becomes all selected.
            if (isSelectAll) {
                isSelectAll = false;
                for (TransferResource appInfo : mSendResourcesList) {
                    appInfo.selected = false;
                }
                mDataBinding.primaryText.setText(R.string.select_all);
            } else {
                isSelectAll = true;
                for (TransferResource appInfo : mSendResourcesList) {
                    appInfo.selected = true;
                }
                mDataBinding.primaryText.setText(R.string.lock_cancel_select_all);
            }
            // A full refresh is used because every item may have changed.
            mSelAlbumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        // pos indexes mSendResourcesList, the same list the adapter was given, so the toggled item
        // is the one tapped.
        mSendResourcesList.get(pos).selected = !mSendResourcesList.get(pos).selected;
        mSelAlbumAdapter.notifyDataSetChanged();

        // Recomputed after each toggle so the label changes when the last unselected item is
        // picked or a selected one is cleared.
        hasSelectAll();
    }


}

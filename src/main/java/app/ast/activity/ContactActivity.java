/*
 * Lets the user mark which TransferResource items to send, listed vertically through
 * ProviderListAdapter. The list is loaded from ResourceHolder into a static field in initData, and
 * a deep copy of it becomes the one that taps and the title's select-all toggle edit. The Done
 * view publishes that copy to ResourceHolder and returns RESULT_OK, and the back image returns
 * without publishing. isSelectAll and the title text mirror whether every item is selected.
 */
package app.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.ProviderListAdapter;
import bean.TransferResource;
import app.binding.ListPanelSecondaryBinding;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.ResourceHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

public class ContactActivity extends BaseAc<ListPanelSecondaryBinding> {

    public static List<TransferResource> sSendResourcesList;
    /**
     * The copy the adapter shows and the user edits; being public static, it survives this
     * activity.
     */
    public static List<TransferResource> mSendResourcesList;

    private ProviderListAdapter mContactsAdapter;
    private boolean isSelectAll;

    /**
     * Copies by serializing the list into memory and deserializing it, so the returned elements
     * are new objects and edits to them leave src as it was. A non-serializable element makes it
     * throw IOException.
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
     * Recomputed after each single tap; with no items the loop finds nothing unselected, so the
     * title offers to cancel.
     */
    private void hasSelectAll() {
        boolean isAllSel = true;
        for (TransferResource appInfo : mSendResourcesList) {
            if (!appInfo.selected) {
                isAllSel = false;
                break;
            }
        }

        if (isAllSel) {
            isSelectAll = true;
            mDataBinding.titleView.setText(R.string.picker_cancel_select_all);
        } else {
            isSelectAll = false;
            mDataBinding.titleView.setText(R.string.picker_select_all);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_contact;
    }

    @Override
    public void initView() {
        // Looks at the static source list since the working copy is made only in initData; the
        // list must be set before this runs.
        isSelectAll = false;
        boolean isAllSel = true;
        for (TransferResource appInfo : sSendResourcesList) {
            if (!appInfo.selected) {
                isAllSel = false;
                break;
            }
        }

        if (isAllSel) {
            isSelectAll = true;
            mDataBinding.titleView.setText(R.string.picker_cancel_select_all);
        }

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // initData later fills this adapter, which is why initView must come first.
        mContactsAdapter = new ProviderListAdapter();
        mDataBinding.recyclerView.setAdapter(mContactsAdapter);

        mContactsAdapter.setOnItemClickListener(this);
        mDataBinding.leftImage.setOnClickListener(this);
        mDataBinding.rightImage.setOnClickListener(this);
        mDataBinding.titleView.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Position refers to the working copy the adapter was filled from; only the tapped flag
        // changes before the full redraw.
        mSendResourcesList.get(position).selected = !mSendResourcesList.get(position).selected;
        mContactsAdapter.notifyDataSetChanged();
        hasSelectAll();
    }

    @Override
    public void initData() {
        if (ResourceHolder.INSTANCE.sendResources != null) {
            sSendResourcesList = ResourceHolder.getSendResources();
        }

        // Copy errors are printed and otherwise ignored, so mSendResourcesList may stay null or
        // hold an older copy.
        try {
            mSendResourcesList = deepCopy(sSendResourcesList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        mContactsAdapter.setList(mSendResourcesList);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int vid = view.getId();
        if (vid == R.id.tvSendFinish) {
            Intent intent = new Intent();
            // Here the edited copy replaces the holder's list; leaving by back skips this and
            // loses the edits.
            ResourceHolder.INSTANCE.sendResources = mSendResourcesList;
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else if (vid == R.id.titleView) {
            // A title tap sets every item to the opposite of the current state, then redraws all
            // rows.
            if (isSelectAll) {
                isSelectAll = false;

                for (TransferResource appInfo : mSendResourcesList) {
                    appInfo.selected = false;
                }

                mDataBinding.titleView.setText(R.string.picker_select_all_reset);
            } else {
                isSelectAll = true;

                for (TransferResource appInfo : mSendResourcesList) {
                    appInfo.selected = true;
                }

                mDataBinding.titleView.setText(R.string.picker_cancel_select_all);
            }
            mContactsAdapter.notifyDataSetChanged();
        }
    }
}

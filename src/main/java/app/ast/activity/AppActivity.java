/*
 * Lets the user choose which shared TransferResource items to send, shown as a four-column icon
 * grid. initData loads the list from ResourceHolder and works on a deep copy, so taps and
 * select-all change only the copy. The Done view writes the copy back to ResourceHolder with
 * RESULT_OK, while the back image leaves without saving. isSelectAll and the title text track
 * whether every item is selected.
 */
package app.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.AppIconAdapter;
import bean.TransferResource;
import app.binding.ListPanelBinding;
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

public class AppActivity extends BaseAc<ListPanelBinding> {

    public static List<TransferResource> sSendResourcesList;
    /**
     * Working deep copy that the grid shows and taps edit; public and static like the source list,
     * so it outlives the activity.
     */
    public static List<TransferResource> mSendResourcesList;

    private AppIconAdapter mApkAdapter;
    private boolean isSelectAll;

    /**
     * Writes the list through Java serialization and reads it back, giving new element objects
     * whose selected flags are independent of src; every element must be serializable or an
     * IOException is thrown.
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
     * Stops at the first unselected item; an empty list counts as all selected, so the title then
     * offers to cancel.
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
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        // Reads the static source list because the copy only exists after initData; that list must
        // already be set here.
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

        // initData fills this adapter, so initView has to run first.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mApkAdapter = new AppIconAdapter();
        mDataBinding.recyclerView.setAdapter(mApkAdapter);

        mApkAdapter.setOnItemClickListener(this);
        mDataBinding.leftImage.setOnClickListener(this);
        mDataBinding.rightImage.setOnClickListener(this);
        mDataBinding.titleView.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Flips the flag in the working copy the adapter was filled from, then redraws every row
        // and recomputes the title.
        mSendResourcesList.get(position).selected = !mSendResourcesList.get(position).selected;
        mApkAdapter.notifyDataSetChanged();
        hasSelectAll();
    }

    @Override
    public void initData() {
        // When the holder has nothing, the static list keeps whatever an earlier load left in it.
        if (ResourceHolder.INSTANCE.sendResources != null) {
            sSendResourcesList = ResourceHolder.getSendResources();
        }

        // On failure the exception is only printed and mSendResourcesList keeps its previous
        // value, possibly null.
        try {
            mSendResourcesList = deepCopy(sSendResourcesList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        mApkAdapter.setList(mSendResourcesList);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Leaving here skips the write-back, so selections made on this screen are discarded.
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
            // Only this path hands the edited copy back; the intent carries no extras, just the
            // result code.
            ResourceHolder.INSTANCE.sendResources = mSendResourcesList;
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else if (vid == R.id.titleView) {
            // Sets every item to the opposite of the current state and flips isSelectAll to match.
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
            mApkAdapter.notifyDataSetChanged();
        }
    }
}

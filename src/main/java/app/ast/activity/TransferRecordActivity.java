/*
 * initView clamps the filter extra, and initData calls getData. getData hands the full
 * TransferManager list and the filter to an RxUtil task. Tab taps and the delete action both
 * reload through getData. The static accessors take the activity as a parameter, so code holding
 * only that reference can read the shared filter, set whether records exist and put a list into
 * the recycler.
 */
package app.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import app.adapter.TextSelectAdapter;
import app.binding.DualRecyclerImageBaseBinding;
import bean.TransferResource;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.manager.TransferManager;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * The transfer history: the records of TransferManager (sent and received items), filtered by a tab:
 * 0 videos, 1 audio, 2 pictures, 3 contacts, 4 apps (TransferRecordCallback does the filtering). A tap on
 * a file record opens the file; the delete view clears the records of the selected tab.
 */
public class TransferRecordActivity extends BaseAc<DualRecyclerImageBaseBinding> {

    /** The selected filter: {@link #type} 0 videos, 1 audio, 2 pictures, 3 contacts, 4 apps. */
    public static final class RecordFilter {
        /**
         * This field is changed in place by initView and by tab taps, so anyone holding this
         * object sees the new type.
         */
        public int type;
    }

    private final RecordFilter mFilter = new RecordFilter();
    private TextSelectAdapter mTabAdapter;
    private RecordAdapter mRecordAdapter;
    /**
     * Only setHasRecords changes this. It starts false, so the delete action reports nothing to
     * clear until setHasRecords is called with true.
     */
    private boolean mHasRecords;

    /** Opens the history on a filter (0 videos, 1 audio, 2 pictures, 3 contacts, 4 apps). */
    public static void start(Context context, int filter) {
        Intent intent = IntentUtil.getIntent(context, TransferRecordActivity.class);
        intent.putExtra("filter", filter);
        context.startActivity(intent);
    }

    public static RecordFilter getSelectedFilter(TransferRecordActivity activity) {
        return activity.mFilter;
    }

    public static void setHasRecords(TransferRecordActivity activity, boolean hasRecords) {
        activity.mHasRecords = hasRecords;
    }

    /** The adapter of the records list for a filter (contacts and audio rows, file grids otherwise). */
    public static BaseQuickAdapter<TransferResource, BaseViewHolder> getRecordAdapter(TransferRecordActivity activity, int filterType) {
        // One adapter serves every filter; showRecords uses the filter only to choose a grid or a
        // list layout.
        return activity.mRecordAdapter;
    }

    /** Shows the records in the list. */
    public static void showRecords(BaseQuickAdapter<TransferResource, BaseViewHolder> adapter, TransferRecordActivity activity, List<TransferResource> records) {
        int type = activity.mFilter.type;
        // Videos (0) and pictures (2) use a two-column grid and the others a single column. The
        // layout manager is replaced on each call, so switching tabs also switches the layout.
        boolean grid = type == 0 || type == 2;
        activity.mDataBinding.firstRecycler.setLayoutManager(grid
                ? new GridLayoutManager(activity.mContext, 2) : new LinearLayoutManager(activity.mContext));
        activity.mDataBinding.firstRecycler.setAdapter(adapter);
        adapter.setList(records);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initView() {
        int filter = getIntent().getIntExtra("filter", 0);
        // Values outside 0 to 4 fall back to videos, so an extra of 7 or -1 opens on filter 0.
        mFilter.type = filter < 0 || filter > 4 ? 0 : filter;
        mRecordAdapter = new RecordAdapter();
        mRecordAdapter.setOnItemClickListener(this);
        // showRecords replaces this layout manager whenever it is called.
        mDataBinding.firstRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.firstRecycler.setAdapter(mRecordAdapter);

        mTabAdapter = new TextSelectAdapter();
        // There are five columns, one per tab. A tab's position is used directly as the filter
        // type, so the string array must list the tabs in the order 0 to 4.
        mDataBinding.secondRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.secondRecycler.setAdapter(mTabAdapter);
        mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.transfer_record_tab_arr)));
        mTabAdapter.selectedPosition = mFilter.type;
        mTabAdapter.setOnItemClickListener(this);

        mDataBinding.text.setText(R.string.transfer_record_empty);
        mDataBinding.leftImage.setOnClickListener(this);
        mDataBinding.rightImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        List<TransferResource> records = TransferManager.getInstance().getCollectList();
        RxUtil.create(new TransferRecordCallback(mFilter.type, this, records));
    }

    /** The TransferResource type of the records a filter shows. */
    private static int recordType(int filter) {
        // This maps a filter to a record type. For example, pictures (2) maps to record type 1,
        // while apps (4) and any other value map to 5.
        switch (filter) {
            case 0:
                return 2;
            case 1:
                return 4;
            case 2:
                return 1;
            case 3:
                return 3;
            default:
                return 5;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof TextSelectAdapter) {
            mTabAdapter.selectedPosition = position;
            // Every tab is redrawn so that the previously selected tab loses its highlight.
            mTabAdapter.notifyDataSetChanged();
            mFilter.type = position;
            getData();
        } else if (adapter == mRecordAdapter) {
            TransferResource record = mRecordAdapter.getItem(position);
            // Contacts (type 3) have nothing to open, and records with a null or empty path are
            // skipped.
            if (record.type != 3 && record.path != null && !record.path.isEmpty()) {
                IntentUtil.openDoc(mContext, record.path);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too fast are dropped before any handling.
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
        if (view.getId() == R.id.iv_del) {
            if (!mHasRecords) {
                ToastUtils.showShort(R.string.transfer_record_none_to_clear);
                return;
            }
            int type = recordType(mFilter.type);
            // Only records whose type equals the current filter's record type are deleted, and
            // getData then reloads what remains.
            for (Object o : TransferManager.getInstance().getCollectList()) {
                TransferResource record = (TransferResource) o;
                if (record.type == type) {
                    TransferManager.getInstance().del(record);
                }
            }
            ToastUtils.showShort(R.string.transfer_record_cleared);
            getData();
        }
    }

    /** A record row: its name (or file name) and, below, the phone of a contact or the size of a file. */
    private static final class RecordAdapter extends BaseQuickAdapter<TransferResource, BaseViewHolder> {
        RecordAdapter() {
            // This uses the platform's two-line list item, with text1 for the name and text2 for
            // the detail.
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TransferResource item) {
            String name = item.name;
            if (name == null || name.isEmpty()) {
                // The name falls back to the file name from the path, or to an empty string when
                // both name and path are missing.
                name = item.path == null ? "" : FileUtils.getFileName(item.path);
            }
            holder.setText(android.R.id.text1, name);
            String detail;
            if (item.type == 3) {
                detail = item.phone == null ? "" : item.phone;
            } else {
                // A stored size above zero is used first; otherwise the file's length on disk is
                // read. With one decimal, 1536 bytes shows as about 1.5KB, and a size of zero or
                // less leaves the detail blank.
                long size = item.size > 0 ? item.size : FileUtils.getLength(item.path);
                detail = size > 0 ? ConvertUtils.byte2FitMemorySize(size, 1) : "";
            }
            holder.setText(android.R.id.text2, detail);
        }
    }
}

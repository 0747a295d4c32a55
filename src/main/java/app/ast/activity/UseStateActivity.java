package app.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.binding.ListPanelBinding;
import flc.ast.BaseAc;
import flc.ast.R;
import model.AppUsageInfo;
import stark.common.basic.utils.IntentUtil;
import usage.AppUsageStats;

/**
 * The phone's use over one period (the "period" extra: 0 the last 24 hours, 1 the last 7 days, 2 this
 * month, 3 this year), as a ranking: the six most used apps, then all others together, each with its time
 * in the foreground. Labels are those of the usage chart's axis (ShortTitleProvider). Needs usage access;
 * without it the page says there is nothing.
 */
public class UseStateActivity extends BaseAc<ListPanelBinding> {

    /** One ranked entry: an app, or (last) all other apps together (label null). */
    public static final class UseEntry {
        public String label;
        public String packageName;
        public long duration;
        public int count;
    }

    /** At most this many apps are ranked one by one; the rest are summed in one entry. */
    private static final int RANKED = 6;

    /** The ranked entries shown, in order. */
    public List<UseEntry> showList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private int mPeriod;

    public static void start(Context context, int period) {
        Intent intent = IntentUtil.getIntent(context, UseStateActivity.class);
        intent.putExtra("period", period);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_use_state;
    }

    @Override
    public void initView() {
        mPeriod = getIntent().getIntExtra("period", 0);
        String[] periods = getResources().getStringArray(R.array.use_state_period_arr);
        mDataBinding.titleView.setText(periods[mPeriod < 0 || mPeriod >= periods.length ? 0 : mPeriod]);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.leftImage.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        AppUsageStats stats = new AppUsageStats(mContext, mPeriod);
        showList.clear();
        UseEntry others = null;
        for (AppUsageInfo info : stats.usageList) {
            if (showList.size() < RANKED) {
                UseEntry entry = new UseEntry();
                entry.label = info.name;
                entry.packageName = info.packageName;
                entry.duration = info.duration;
                entry.count = info.launchCount;
                showList.add(entry);
            } else {
                if (others == null) {
                    others = new UseEntry();
                }
                others.duration += info.duration;
                others.count += info.launchCount;
            }
        }
        if (others != null) {
            showList.add(others);
        }
        ShortTitleProvider titles = new ShortTitleProvider(this);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < showList.size(); i++) {
            rows.add(titles.formatValue(i) + "  " + DateUtils.formatElapsedTime(showList.get(i).duration / 1000));
        }
        if (rows.isEmpty()) {
            rows.add(getString(R.string.use_state_no_data));
        } else {
            rows.add(getString(R.string.use_state_total) + "  " + DateUtils.formatElapsedTime(stats.totalTime / 1000));
        }
        mAdapter.setList(rows);
        mDataBinding.recyclerView.setVisibility(View.VISIBLE);
    }
}

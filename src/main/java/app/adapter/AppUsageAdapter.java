/*
 * Fills a row from an AppUsageInfo: its icon, its name, the total duration as elapsed time and a
 * launch count label.
 */
package app.adapter;

import flc.ast.R;
import android.text.format.DateUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.AbsImageTextBinding;

import model.AppUsageInfo;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class AppUsageAdapter extends BaseDBRVAdapter<AppUsageInfo, AbsImageTextBinding> {
    public AppUsageAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<AbsImageTextBinding> baseViewHolder, AppUsageInfo item) {
        super.convert(baseViewHolder, item);
        AbsImageTextBinding binding = baseViewHolder.getDataBinding();
        binding.imageView.setImageDrawable(item.icon);
        binding.valueView.setText(item.name);
        // duration is divided by 1000 because formatElapsedTime takes seconds: 3725000 becomes
        // 3725 and shows as "1:02:05". Leftover milliseconds are dropped by integer division.
        binding.subtitleView.setText(DateUtils.formatElapsedTime(item.duration / 1000L));
        // The launch count is appended to the resource string, with no unit or separator added.
        binding.titleView.setText(getContext().getString(R.string.usage_count_prefix) + item.launchCount);
    }
}

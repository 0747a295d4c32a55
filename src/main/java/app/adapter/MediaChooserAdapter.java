package app.adapter;

import flc.ast.R;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.TransferResource;
import app.binding.AbsImageTextSeparatorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.StkTextView;

/**
 * Same cell layout as SelectMediaAdapter, but it binds TransferResource and can hide the check mark
 * entirely.
 */
public final class MediaChooserAdapter extends BaseDBRVAdapter<TransferResource, AbsImageTextSeparatorBinding> {
    public MediaChooserAdapter() {
        super(R.layout.item_select_media, 0);
    }

    /**
     * When true, the check mark is removed from the layout (GONE), whatever data.selected holds.
     */
    public boolean hideCheckBox;

    @Override
    public void convert(BaseDataBindingHolder<AbsImageTextSeparatorBinding> holder, TransferResource data) {
        super.convert(holder, data);
        AbsImageTextSeparatorBinding binding = holder.getDataBinding();
        Glide.with(getContext())
                .load(data.path)
                .into(binding.leftImage);

        String path = data.path;
        if (MimeUtils.isVideoMimeType(path)) {
            StkTextView tv = binding.titleText;
            // The duration arrives asynchronously. The label is shown at once and filled in when
            // the background read finishes.
            RxUtil.create(new ChooserDurationCallback(path, tv));
            tv.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        if (hideCheckBox) {
            binding.rightImage.setVisibility(View.GONE);
        } else {
            binding.rightImage.setVisibility(data.selected ? View.VISIBLE : View.INVISIBLE);
        }

        // Items in the last column of each row of four show no separators
        int position = (holder.getAdapterPosition() + 1) % 4;
        View firstSeparator = binding.firstSeparator;
        View secondSeparator = binding.secondSeparator;
        // Position 7 gives (7 + 1) % 4 = 0, so the fourth item of each row has no separators. Any
        // other remainder shows both.
        if (position == 0) {
            firstSeparator.setVisibility(View.GONE);
            secondSeparator.setVisibility(View.GONE);
        } else {
            firstSeparator.setVisibility(View.VISIBLE);
            secondSeparator.setVisibility(View.VISIBLE);
        }
    }
}

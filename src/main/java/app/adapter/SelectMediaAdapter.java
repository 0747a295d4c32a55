/*
 * Binds each SelectMediaEntity into a grid cell. Glide loads the image at its path into leftImage.
 * A video file's duration label is shown and handed, with the path, to a DurationCallback. The
 * check mark follows isChecked, and both separators are hidden for the last cell of each row of
 * four.
 */
package app.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import app.binding.AbsImageTextSeparatorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.StkTextView;

public final class SelectMediaAdapter extends BaseDBRVAdapter<SelectMediaEntity, AbsImageTextSeparatorBinding> {
    public SelectMediaAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<AbsImageTextSeparatorBinding> holder, SelectMediaEntity data) {
        super.convert(holder, data);
        AbsImageTextSeparatorBinding binding = holder.getDataBinding();
        Glide.with(getContext())
                .load(data.getPath())
                .into(binding.leftImage);
        if (MimeUtils.isVideoMimeType(data.getPath())) {
            String path = data.getPath();
            StkTextView tv = binding.titleText;
            RxUtil.create(new DurationCallback(path, tv));
            tv.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the check mark's space, so checked and unchecked cells
        // keep the same layout.
        binding.rightImage.setVisibility(data.isChecked() ? View.VISIBLE : View.INVISIBLE);

        // Items in the last column of each row of four show no separators
        int position = (holder.getAdapterPosition() + 1) % 4;
        View firstSeparator = binding.firstSeparator;
        View secondSeparator = binding.secondSeparator;
        // Position 3 gives (3 + 1) % 4 == 0, so the fourth cell of the first row hides both
        // separators; position 4 gives 1 and shows them again.
        if (position == 0) {
            firstSeparator.setVisibility(View.GONE);
            secondSeparator.setVisibility(View.GONE);
        } else {
            firstSeparator.setVisibility(View.VISIBLE);
            secondSeparator.setVisibility(View.VISIBLE);
        }
    }
}

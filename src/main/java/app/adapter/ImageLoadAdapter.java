/*
 * Shows each CastMediaBean as a rounded thumbnail that Glide loads from the item's path.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.RoundImageBinding;

import bean.CastMediaBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class ImageLoadAdapter extends BaseDBRVAdapter<CastMediaBean, RoundImageBinding> {
    public ImageLoadAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<RoundImageBinding> baseViewHolder, CastMediaBean item) {
        super.convert(baseViewHolder, item);
        RoundImageBinding binding = baseViewHolder.getDataBinding();
        // Glide clears any earlier request on the same view, so a recycled row does not end up
        // showing the image of the item it held before.
        Glide.with(getContext()).load(item.path).into(binding.roundImage);
    }
}

package com.valtaza.usersysui.lib.vip;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.usersysui.lib.base.BaseUsuFragment;

/**
 * PLAIN STAND-IN for the user system's VIP page (the pay/user services are not rebuilt): it holds the
 * adapter of the VIP offers, shown as text rows, and remembers when the list has been loaded.
 */
public class BaseVipCenterFragment extends BaseUsuFragment {

    private final BaseQuickAdapter<Object, BaseViewHolder> mVipAdapter =
            new BaseQuickAdapter<Object, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Object item) {
                    holder.setText(android.R.id.text1, String.valueOf(item));
                }
            };
    private boolean mListLoaded;

    public static BaseQuickAdapter<Object, BaseViewHolder> getVipAdapter(BaseVipCenterFragment fragment) {
        return fragment.mVipAdapter;
    }

    /** The offers have been put in the adapter. */
    public static void onListLoaded(BaseVipCenterFragment fragment) {
        fragment.mListLoaded = true;
    }

    public boolean isListLoaded() {
        return mListLoaded;
    }
}

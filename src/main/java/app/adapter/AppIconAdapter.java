/*
 * Binds each TransferResource row to an app icon and name, both looked up through AppUtils with
 * the item's path as the key, plus a selection badge whose visibility also depends on the public
 * hideIcon flag.
 */
package app.adapter;

import flc.ast.R;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.RoundImageTextBaseBinding;

import bean.TransferResource;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class AppIconAdapter extends BaseDBRVAdapter<TransferResource, RoundImageTextBaseBinding> {
    /**
     * Read on every bind; when true the badge is GONE on all rows, whatever their selection.
     */
    public boolean hideIcon;

    public AppIconAdapter() {
        super(R.layout.item_send_app, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<RoundImageTextBaseBinding> holder, TransferResource item) {
        super.convert(holder, item);
        RoundImageTextBaseBinding b = holder.getDataBinding();
        b.avatar.setImageDrawable(AppUtils.getAppIcon(item.path));
        b.nameText.setText(AppUtils.getAppName(item.path));
        if (hideIcon) {
            b.badge.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the badge's layout space, unlike the GONE used when hideIcon is set.
            b.badge.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

package app.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.playphone.lib.data.BgmBean;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import app.lockscreen.ui.BgmListAdapter;
import bean.TransferResource;

import flc.ast.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The item provider of several StkProviderMultiAdapters, chosen by kind; owner is the adapter it
 * serves. Kind 1: a cell of the lock screen's BGM grid (BgmListAdapter), the BGM's name, shown as
 * selected when it is the adapter's selectedIndex. Kind 3 (ProviderListAdapter, ContactActivity): a
 * contact to send, its name and phone number, with a check mark when chosen. Kind 4
 * (MediaProviderAdapter, AudioActivity): an audio file to send, its name and size, with a check mark
 * when chosen. The items of kinds 3 and 4 are bean.TransferResource.
 */
public class SelectableItemProvider extends BaseItemProvider<Object> {
    public final StkProviderMultiAdapter owner;
    public final int kind;

    public SelectableItemProvider(StkProviderMultiAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        switch (kind) {
            case 3:
                return R.layout.item_send_contact;
            case 4:
                return R.layout.item_send_audio;
            case 1:
            default:
                return R.layout.item_lock_bgm;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        switch (kind) {
            case 3: {
                TransferResource contact = (TransferResource) item;
                holder.setText(R.id.tvContactName, contact.name);
                holder.setText(R.id.tvContactPhone, contact.phone);
                holder.getView(R.id.ivContactCheck).setVisibility(contact.selected ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 4: {
                TransferResource audio = (TransferResource) item;
                holder.setText(R.id.tvAudioName, audio.name);
                holder.setText(R.id.tvAudioSize, ConvertUtils.byte2FitMemorySize(audio.size));
                holder.getView(R.id.ivAudioCheck).setVisibility(audio.selected ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 1:
            default: {
                BgmBean bgm = (BgmBean) item;
                holder.setText(R.id.tvLockBgmName, bgm.bgmName);
                boolean selected = owner instanceof BgmListAdapter
                        && ((BgmListAdapter) owner).selectedIndex == holder.getAdapterPosition();
                holder.getView(R.id.tvLockBgmName).setSelected(selected);
                holder.setBackgroundResource(R.id.tvLockBgmName,
                        selected ? R.drawable.bg_item_selected : R.drawable.bg_item_normal);
                break;
            }
        }
    }
}

/*
 * Binds discovered cast receivers into rows, showing each device's name. It also switches the row
 * icon depending on whether the row's index equals selectedPosition. Both onBindViewHolder
 * overloads route through bindDeviceHolder, which runs the base bind first and then sets the icon.
 */
package flc.ast.fragment.cast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import app.binding.ImageTextBaseBinding;

import flc.ast.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 投屏设备列表适配器
 */
public final class CastDeviceAdapter extends BaseDBRVAdapter {
  public CastDeviceAdapter(int layoutId, int variableId) {
    super(layoutId, variableId);
  }

  /**
   * Index of the highlighted row; -1 matches no row because positions start at 0. Callers must
   * notify the adapter after changing it.
   */
  public int selectedPosition;

  @Override
  public void convert(BaseDataBindingHolder baseDataBindingHolder, Object item) {
    // Items are cast to LelinkServiceInfo, so the list must hold only that type.
    LelinkServiceInfo serviceInfo = (LelinkServiceInfo) item;
    super.convert(baseDataBindingHolder, serviceInfo);
    ImageTextBaseBinding dataBinding = (ImageTextBaseBinding) baseDataBindingHolder.getDataBinding();
    dataBinding.label.setText(serviceInfo.getName());
  }

  //设置设备icon点击效果
  public void bindDeviceHolder(BaseDataBindingHolder holder, int position) {
    // The base bind runs first so that the icon set below overrides whatever the base binding
    // applied.
    super.onBindViewHolder(holder, position);
    if (selectedPosition == position) {
      ((ImageTextBaseBinding) holder.getDataBinding()).icon.setImageResource(R.drawable.ic_tub);
    } else {
      ((ImageTextBaseBinding) holder.getDataBinding()).icon.setImageResource(R.drawable.ic_device3d);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Both holder types are cast to BaseDataBindingHolder, so the adapter must create data-binding
    // holders.
    bindDeviceHolder((BaseDataBindingHolder) holder, position);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    bindDeviceHolder((BaseDataBindingHolder) holder, position);
  }
}

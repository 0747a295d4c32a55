/*
 * Maps this module's data-binding layout to its generated binding class, and also lists the
 * binding mappers of three other modules so that their layouts resolve as well. The framework
 * calls getLayoutId to turn a root view's tag into a layout id. It then calls getDataBinder with
 * that id. This mapper builds a binding only for activity_sst_def_show_ret and returns null for
 * any layout it does not know.
 */
package com.valtaza.screenshot;

import databinding.ActivitySstDefShowRetBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYSSTDEFSHOWRET = 1;

  /**
   * Keys are R layout ids and values are local constants. SparseIntArray.get returns 0 for a
   * missing key, so the "> 0" checks below mean "this module's layout".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.valtaza.screenshot.R.layout.activity_sst_def_show_ret, LAYOUT_ACTIVITYSSTDEFSHOWRET);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSSTDEFSHOWRET: {
          if("layout/activity_sst_def_show_ret_0".equals(tag)) {
            // Collects 4 views for the binding: index 0 is the root LinearLayout, 1 the TitleBar,
            // 2 the PhotoView and 3 the RelativeLayout, which is the order the constructor takes
            // them in.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, ActivitySstDefShowRetBinding.sViewsWithIds);
            ActivitySstDefShowRetBinding binding = new ActivitySstDefShowRetBinding(null, view,
                    (PhotoView) bindings[2], (RelativeLayout) bindings[3], (TitleBar) bindings[1]);
            // Setting every bit marks all bindings dirty, so invalidateAll schedules a full first
            // evaluation.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_sst_def_show_ret is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // An unknown or null tag yields 0, which the caller treats as "not a binding layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutMap.INSTANCE.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}

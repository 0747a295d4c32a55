/*
 * Builds the bindings for this module's two layouts, the bottom button bar and the lock float
 * view. layoutKinds turns a layout id into kind 1 or 2. getDataBinder checks the root tag against
 * the exact tag string for that kind and wires the views returned by mapBindings. getLayoutId maps
 * tags back to ids through LayoutIds.layoutIdMap.
 */
package com.valtaza.playphone.lib;

import app.binding.BottomBtnsBinding;
import app.binding.FloatContentBinding;
import app.binding.LockFloatBinding;
import format.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to its kind: 1 for the bottom buttons and 2 for the lock float. Any other
     * id reads back as 0 and yields null here.
     */
    public static final SparseIntArray layoutKinds;

    static {
        layoutKinds = new SparseIntArray(2);
        layoutKinds.put(R.layout.layout_pp_bottom_btns, 1);
        layoutKinds.put(R.layout.layout_pp_lock_float, 2);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.valtaza.common.res.DataBinderMapperImpl());
        arrayList.add(new stark.common.basic.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int kind = layoutKinds.get(layoutId);
        if (kind > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (kind == 1) {
                if (!"layout/layout_pp_bottom_btns_0".equals(tag)) {
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for layout_pp_bottom_btns is invalid. Received: "));
                }
                // Six slots: slot 0 is the root, which must be a ConstraintLayout, and slots 1 to
                // 5 are the five image views.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, BottomBtnsBinding.sViewsWithIds);
                BottomBtnsBinding bottomBtnsBinding = new BottomBtnsBinding(null, view, (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3]);
                // Setting every dirty bit before invalidateAll makes the first rebind cover all
                // expressions.
                bottomBtnsBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                bottomBtnsBinding.setRootTag(view);
                bottomBtnsBinding.invalidateAll();
                return bottomBtnsBinding;
            } else if (kind == 2) {
                if (!"layout/layout_pp_lock_float_0".equals(tag)) {
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for layout_pp_lock_float is invalid. Received: "));
                }
                // LockFloatBinding.INCLUDES lets mapBindings bind the included layout as well, and
                // that layout's binding arrives in slot 1 as a FloatContentBinding.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, LockFloatBinding.INCLUDES, LockFloatBinding.sViewsWithIds);
                LockFloatBinding lockFloatBinding = new LockFloatBinding(null, view, (FrameLayout) bindings[3], (FrameLayout) bindings[2], (FloatContentBinding) bindings[1]);
                lockFloatBinding.mDirtyFlags = -1L;
                // Links includedContent to this binding as its container, so the parent binding
                // knows about its child.
                lockFloatBinding.setContainedBinding(lockFloatBinding.includedContent);
                ((ConstraintLayout) bindings[0]).setTag(null);
                lockFloatBinding.setRootTag(view);
                lockFloatBinding.invalidateAll();
                return lockFloatBinding;
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // Uses the same tag strings that getDataBinder compares against; a null or unknown tag
        // gives 0.
        if (tag != null && (num = (Integer) LayoutIds.layoutIdMap.get(tag)) != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Never builds a binding. A known id gives null when the first view has a tag and throws
        // when it lacks one. An empty array or an unknown id gives null before any view is read.
        if (views.length == 0 || layoutKinds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}

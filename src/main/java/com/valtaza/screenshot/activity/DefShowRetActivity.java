/*
 * Concrete result screen whose layout, title bar and image view come from ShowRetBinding; initData
 * reports a stat event through EventStatProxy with the binding's http view.
 */
package com.valtaza.screenshot.activity;

import android.widget.ImageView;

import com.hjq.bar.TitleBar;
import com.valtaza.screenshot.R;

import databinding.ShowRetBinding;
import stark.common.basic.event.EventStatProxy;

public class DefShowRetActivity extends BaseShowRetActivity<ShowRetBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_sst_def_show_ret;
    }

    @Override
    public TitleBar getTitleBar() {
        return mDataBinding.titleBar;
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.http);
    }

    @Override
    public ImageView getShowImageView() {
        return mDataBinding.iv;
    }

}

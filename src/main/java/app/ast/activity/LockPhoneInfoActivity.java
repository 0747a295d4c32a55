/*
 * Plain screen on the relative_image layout: the header and body go through the base class's
 * getStartEvent1 and getStartEvent5, and tapping the image goes back.
 */
package app.ast.activity;

import app.binding.RelativeImageBinding;

import flc.ast.BaseAc;
import flc.ast.R;

public class LockPhoneInfoActivity extends BaseAc<RelativeImageBinding> {

    @Override
    public int onCreate() {
        return R.layout.relative_image;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.headerLayout);
        getStartEvent5(mDataBinding.bodyLayout);
        mDataBinding.imageView.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {

    }
}

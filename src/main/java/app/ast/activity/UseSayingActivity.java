package app.ast.activity;

import app.binding.RelativeImageBinding;

import flc.ast.BaseAc;
import flc.ast.R;

/**
 * The usage notes of screen casting (how to cast, what the phone and the receiver need). A static page;
 * the image button closes it.
 */
public class UseSayingActivity extends BaseAc<RelativeImageBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_use_saying;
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

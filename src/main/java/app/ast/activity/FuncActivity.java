/*
 * Hosts one selection fragment chosen by the integer "type" extra: 1 shows the photo album picker,
 * 2 the video album picker and 3 the audio picker, each under a matching title in fl_container.
 * Any other value, including the default 0 when the extra is missing, adds no fragment and leaves
 * the title as laid out.
 */
package app.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.binding.AbsImageTextFrameBinding;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.fragment.func.SelAlbumFragment;
import flc.ast.fragment.func.SelAudioFragment;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FuncActivity extends BaseAc<AbsImageTextFrameBinding> {

    private int mEnterType;

    @Override
    public int onCreate() {
        return R.layout.absimage_text2;
    }

    @Override
    public void initView() {
        mEnterType = getIntent().getIntExtra("type", 0);
        mDataBinding.imageView.setOnClickListener(this);
        setCurrentType();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Quick repeat taps are ignored; the back id goes back, and anything else goes to the base
        // handling.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    private void setCurrentType() {
        switch (mEnterType) {
            case 1:
                mDataBinding.textView.setText(R.string.select_photo);
                // SelAlbumFragment's flag is false for photos and true for videos.
                FragmentUtils.add(getSupportFragmentManager(),
                        SelAlbumFragment.newInstance(false),
                        R.id.fl_container);
                break;
            case 2:
                mDataBinding.textView.setText(R.string.select_video);
                FragmentUtils.add(getSupportFragmentManager(),
                        SelAlbumFragment.newInstance(true),
                        R.id.fl_container);
                break;
            case 3:
                mDataBinding.textView.setText(R.string.select_audio);
                FragmentUtils.add(getSupportFragmentManager(),
                        new SelAudioFragment(),
                        R.id.fl_container);
                break;
        }
    }

    /**
     * Callers pass 1, 2 or 3; the value is stored under "type" and read once in initView.
     */
    public static void start(Context context, int type) {
        Intent intent = IntentUtil.getIntent(context, FuncActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}

/*
 * Settings screen for the personal text, the avatar picture and the background music. It fills the
 * form from GlobalConfig and the stored picture path. Tapping the music label opens a music popup,
 * and tapping the container asks for image and video access. A picked picture arrives through
 * onActivityResult with request code 100 and is shown and stored. The personal text is written
 * back to GlobalConfig when back is pressed.
 */
package app.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.binding.AbsEditFormBinding;
import app.handlers.MultiHandler;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.valtaza.playphone.lib.GlobalConfig;
import com.valtaza.playphone.lib.data.BgmBean;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.popup.BgmPopup;

import stark.common.basic.utils.StkPermissionHelper;

public class GlobalSettingActivity extends BaseAc<AbsEditFormBinding> {

    @Override
    public int onCreate() {
        return R.layout.absedit_form;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.leftLayout);
        getStartEvent5(mDataBinding.rightLayout);
        GlobalConfig globalConfig = GlobalConfig.getInstance();

        mDataBinding.editText.setText(globalConfig.getPersonalText());

        // With no stored picture path the default drawable is shown; otherwise Glide loads the
        // stored path.
        if (TextUtils.isEmpty(SPUtils.getInstance("").getString("selectPathName"))) {
            mDataBinding.avatarView.setImageResource(R.drawable.ic_title_default);
        } else {
            Glide.with(mContext).load(SPUtils.getInstance("").getString("selectPathName")).into(mDataBinding.avatarView);
        }

        BgmBean bgmBean = globalConfig.getBgmBean();
        // When no background music is set, the label shows the none text.
        if (bgmBean == null) {
            mDataBinding.labelView.setText(getText(R.string.none));
        } else {
            mDataBinding.labelView.setText(bgmBean.bgmName);
        }
        mDataBinding.imageView.setOnClickListener(this);
        mDataBinding.containerLayout.setOnClickListener(this);
        mDataBinding.labelView.setOnClickListener(this);
        mDataBinding.editText.addTextChangedListener(new PasswordLengthWatcher(this, 0));
    }


    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Code 100 carries the chosen picture path under "selectPathName"; it is
                    // stored under the same key initView reads, so the choice shows again on the
                    // next visit.
                    String picPath = data.getStringExtra("selectPathName");

                    Glide.with(mContext).load(picPath).into(mDataBinding.avatarView);
                    SPUtils.getInstance("").put("selectPathName", picPath);
                    break;
            }

        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.labelView) {
            BgmPopup bgmPopup = new BgmPopup(mContext);
            bgmPopup.setListener(new MultiHandler(this, 26));
            new XPopup.Builder(mContext).hasShadowBg(true).isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true).asCustom(bgmPopup).show();
        } else if (view.getId() == R.id.containerLayout) {
            // Tapping the container asks for the image and video permission with the storage
            // explanation text, and ThemePermissionCallback receives the outcome.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.permission_extern_storage))
                    .callback(new ThemePermissionCallback(this)).request();
        }
    }

    @Override
    public void onBackPressed() {
        // The personal text is saved only on this path, and it is stored before the activity
        // finishes.
        GlobalConfig.getInstance().setPersonalText(mDataBinding.editText.getText().toString());
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSettingBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}

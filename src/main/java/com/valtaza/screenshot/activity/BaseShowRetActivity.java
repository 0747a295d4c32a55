/*
 * Base screen that shows one image file named by the "path" extra, offers to save it to the public
 * gallery, and deletes the file when the screen is destroyed. start puts the path in the intent,
 * and initView reads it and loads it with Glide into the view a subclass supplies. The title bar's
 * right click asks for write storage permission through a PermissionRequestCallback. save shows a
 * progress dialog and hands the copy to SaveImageCallback via RxUtil.
 */
package com.valtaza.screenshot.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.valtaza.screenshot.R;

import java.io.File;

import stark.common.basic.base.BaseTitleBarActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public abstract class BaseShowRetActivity<DB extends ViewDataBinding> extends BaseTitleBarActivity<DB> {

    protected String mImgPath;

    public static void start(Context context, Class<? extends BaseShowRetActivity> cls,
                             String imgPath) {
        Intent intent = IntentUtil.getIntent(context, cls);
        // The key must match the one initView reads.
        intent.putExtra("path", imgPath);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        mImgPath = getIntent().getStringExtra("path");
        // With no path nothing is loaded, and save and onDestroy also do nothing.
        if (!TextUtils.isEmpty(mImgPath)) {
            ImageView showImageView = getShowImageView();
            if (showImageView != null) {
                Glide.with(showImageView).load(mImgPath).into(showImageView);
            }
        }
    }

    /**
     * Subclasses return the view to load into; returning null skips loading.
     */
    public abstract ImageView getShowImageView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The image is a temporary file. A directory is removed with FileUtils.delete, a plain file is
        // deleted, and anything else is left alone.
        if (!TextUtils.isEmpty(mImgPath)) {
            // 退出需要将临时图片删除
            File imgFile = FileUtils.getFileByPath(mImgPath);
            if (imgFile != null) {
                if (imgFile.isDirectory()) {
                    FileUtils.delete(imgFile);
                } else {
                    if (imgFile.exists() && imgFile.isFile()) {
                        imgFile.delete();
                    }
                }
            }
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_storage_permission_desc))
                .callback(new PermissionRequestCallback(this))
                .request();
    }

    public void save() {
        // Without a path no dialog is shown, so none is left waiting to be dismissed.
        if (TextUtils.isEmpty(mImgPath)) {
            return;
        }
        showDialog(getString(R.string.saving));
        RxUtil.create(new SaveImageCallback(this));
    }
}

/*
 * Lets the user choose pictures, videos, audio, contacts and installed non-system apps to send,
 * and keeps the combined choice in the result list owned by the shared FileSendManager. Each
 * category has its own list of TransferResource. The user can toggle a whole category at once or
 * open a picker activity for it. Lists reach the pickers through static fields and return through
 * ResourceHolder in onActivityResult, where the category's old entries are dropped before the
 * newly selected ones are added. On confirm, showQr turns the selection into Transferable objects,
 * records each item with TransferManager, and opens the QR screen with counts per kind.
 */
package app.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.valtaza.apkextract.lib.model.AeUtil;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableSendManager;
import com.valtaza.picselect.entity.SelectMediaEntity;

import app.dispatch.MediaPicker;

import flc.ast.BaseAc;
import flc.ast.FileSendManager;
import flc.ast.R;
import flc.ast.ResourceHolder;
import flc.ast.manager.TransferManager;

import app.binding.SendFileBinding;

import bean.TransferResource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lets the user pick pictures, videos, audio, contacts and apps to send. Every item is a TransferResource
 * whose type tags its kind: 1 picture, 2 video, 3 contact, 4 audio, 5 app. The same codes are used
 * by deleteResultList, the select-all toggles and showQr.
 */
public class SendFileActivity extends BaseAc<SendFileBinding>{

    /**
     * One list per category, created empty in initView and refilled by the loaders.
     * onActivityResult replaces a whole list with the one the picker returned, so any code holding
     * the old list object no longer sees this screen's list.
     */
    private List<TransferResource> mAppList;
    private List<TransferResource> mAudioList;
    private List<TransferResource> mMailList;

    /**
     * The same object as FileSendManager's resultList, assigned in initView. Adding to or removing
     * from it changes the shared list, which is why deleteResultList can remove through
     * mSendFileManager.resultList while indexing this field.
     */
    private List<TransferResource> mResultBeanList;

    private List<TransferResource> mPictureList;
    private List<TransferResource> mVideoList;
    /**
     * True when every item of that category is selected. The select-all toggles flip it, and
     * onActivityResult sets it only when the picker returned all items selected. Each flag mirrors
     * the selected state of its checkbox view.
     */
    private boolean isPicture;
    private boolean isVideo;
    private boolean isMailList;
    private boolean isAudio;

    private boolean isApp;
    /**
     * Request codes that onActivityResult uses to tell which picker returned. They must stay
     * distinct from one another, or one category's result would be read as another's.
     */
    private int REQ_PIC_CODE = 1010;
    private int REQ_VIDEO_CODE = 1011;
    private int REQ_AUDIO_CODE = 1100;
    private int REQ_CONTACT_CODE = 1101;
    private int REQ_APP_CODE = 1110;
    private FileSendManager mSendFileManager;

    /**
     * Toggles every app in or out of the selection. Old type 5 entries are removed first in both
     * branches, so selecting adds the whole list exactly once and deselecting leaves none.
     * Example: 3 apps with isApp false are all marked selected, the counter shows 3/3 plus the
     * selected label, and three entries join the result list.
     */
    private void clickAppSelectAll() {
        if (null == mAppList || 0 == mAppList.size()) {
            ToastUtils.showShort(R.string.ast_not_t1);
            return;
        }
        deleteResultList(5);
        if (isApp) {
            isApp = false;
            mDataBinding.tvSendAppCount.setText("0/" + mAppList.size());
            for (TransferResource resultBean : mAppList) {
                resultBean.selected = false;
            }
        } else {
            isApp = true;
            mDataBinding.tvSendAppCount.setText(mAppList.size() + "/" + mAppList.size() + getString(R.string.ast_resource_selected));
            for (TransferResource resultBean : mAppList) {
                resultBean.selected = true;
            }
            mResultBeanList.addAll(mAppList);
        }
        // The confirm button follows the whole result list, not just this category, so it stays
        // enabled while other kinds are still chosen.
        if (!CollectionUtils.isEmpty(mResultBeanList)) {
            mDataBinding.tvPicSendConfirm.setEnabled(true);
            mDataBinding.tvPicSendConfirm.setSelected(true);
        } else {
            mDataBinding.tvPicSendConfirm.setEnabled(false);
            mDataBinding.tvPicSendConfirm.setSelected(false);
        }
        mDataBinding.ivSendAppCbx.setSelected(isApp);
    }
    /**
     * The same toggle as clickAppSelectAll, for audio entries of type 4. An empty or null audio
     * list only shows a toast and changes nothing.
     */
    private void clickAudioSelectAll() {
        if (null == mAudioList || 0 == mAudioList.size()) {
            ToastUtils.showShort(R.string.ast_not_t6);
            return;
        }
        deleteResultList(4);
        if (isAudio) {
            isAudio = false;
            mDataBinding.tvSendAudioCount.setText("0/" + mAudioList.size());
            for (TransferResource resultBean : mAudioList) {
                resultBean.selected = false;
            }
        } else {
            isAudio = true;
            mDataBinding.tvSendAudioCount.setText(mAudioList.size() + "/" + mAudioList.size() + getString(R.string.ast_resource_selected));
            for (TransferResource resultBean : mAudioList) {
                resultBean.selected = true;
            }
            mResultBeanList.addAll(mAudioList);
        }
        if (!CollectionUtils.isEmpty(mResultBeanList)) {
            mDataBinding.tvPicSendConfirm.setEnabled(true);
            mDataBinding.tvPicSendConfirm.setSelected(true);
        } else {
            mDataBinding.tvPicSendConfirm.setEnabled(false);
            mDataBinding.tvPicSendConfirm.setSelected(false);
        }
        mDataBinding.ivSendAudioCbx.setSelected(isAudio);
    }
    /**
     * The same toggle for contacts, type 3. When no contacts were loaded, the toast shown is the
     * one about missing address book permission.
     */
    private void clickMailSelectAll() {
        if (null == mMailList || 0 == mMailList.size()) {
            ToastUtils.showShort(R.string.no_address_book_permissions);
            return;
        }
        deleteResultList(3);
        if (isMailList) {
            isMailList = false;
            mDataBinding.tvSendMailCount.setText("0/" + mMailList.size());
            for (TransferResource resultBean : mMailList) {
                resultBean.selected = false;
            }
        } else {
            isMailList = true;
            mDataBinding.tvSendMailCount.setText(mMailList.size() + "/" + mMailList.size() + getString(R.string.ast_resource_selected));
            for (TransferResource resultBean : mMailList) {
                resultBean.selected = true;
            }
            mResultBeanList.addAll(mMailList);
        }
        if (!CollectionUtils.isEmpty(mResultBeanList)) {
            mDataBinding.tvPicSendConfirm.setEnabled(true);
            mDataBinding.tvPicSendConfirm.setSelected(true);
        } else {
            mDataBinding.tvPicSendConfirm.setEnabled(false);
            mDataBinding.tvPicSendConfirm.setSelected(false);
        }
        mDataBinding.ivSendMailCbx.setSelected(isMailList);
    }
    /**
     * The same toggle for pictures, type 1. With no pictures loaded it only shows the no-picture
     * toast.
     */
    private void clickPicSelectAll() {
        if (null == mPictureList || 0 == mPictureList.size()) {
            ToastUtils.showShort(R.string.no_pic);
            return;
        }
        deleteResultList(1);
        if (isPicture) {
            isPicture = false;
            mDataBinding.tvSendPicCount.setText("0/" + mPictureList.size());
            for (TransferResource resultBean : mPictureList) {
                resultBean.selected = false;
            }
        } else {
            isPicture = true;
            mDataBinding.tvSendPicCount.setText(mPictureList.size() + "/" + mPictureList.size() + getString(R.string.ast_resource_selected));
            for (TransferResource resultBean : mPictureList) {
                resultBean.selected = true;
            }
            mResultBeanList.addAll(mPictureList);
        }
        if (!CollectionUtils.isEmpty(mResultBeanList)) {
            mDataBinding.tvPicSendConfirm.setEnabled(true);
            mDataBinding.tvPicSendConfirm.setSelected(true);
        } else {
            mDataBinding.tvPicSendConfirm.setEnabled(false);
            mDataBinding.tvPicSendConfirm.setSelected(false);
        }
        mDataBinding.ivSendPicCbx.setSelected(isPicture);
    }
    /**
     * The same toggle for videos, type 2. With no videos loaded it only shows the no-video toast.
     */
    private void clickVideoSelectAll() {
        if (null == mVideoList || 0 == mVideoList.size()) {
            ToastUtils.showShort(R.string.no_video);
            return;
        }
        deleteResultList(2);
        if (isVideo) {
            isVideo = false;
            mDataBinding.tvSendVideoCount.setText("0/" + mVideoList.size());
            for (TransferResource resultBean : mVideoList) {
                resultBean.selected = false;
            }
        } else {
            isVideo = true;
            mDataBinding.tvSendVideoCount.setText(mVideoList.size() + "/" + mVideoList.size() + getString(R.string.ast_resource_selected));
            for (TransferResource resultBean : mVideoList) {
                resultBean.selected = true;
            }
            mResultBeanList.addAll(mVideoList);
        }
        if (!CollectionUtils.isEmpty(mResultBeanList)) {
            mDataBinding.tvPicSendConfirm.setEnabled(true);
            mDataBinding.tvPicSendConfirm.setSelected(true);
        } else {
            mDataBinding.tvPicSendConfirm.setEnabled(false);
            mDataBinding.tvPicSendConfirm.setSelected(false);
        }
        mDataBinding.ivSendVideoCbx.setSelected(isVideo);
    }
    /**
     * Removes every entry of the given type from the result list in place. After a removal, i
     * steps back so that the element that shifted into slot i is checked as well. Example: types
     * [1,3,1] with key 1 removes index 0, rechecks index 0 (type 3, kept), then removes index 1,
     * leaving [3].
     */
    private void deleteResultList(int key) {
        for (int i = 0; i < mResultBeanList.size(); i++) {
            if (mResultBeanList.get(i).type == key) {
                mSendFileManager.resultList.remove(i);
                i--;
            }
        }
    }
    /**
     * Empties the app list and shows a loading dialog before handing an AppLoadCallback to
     * RxUtil.create. The audio, contact, picture and video loaders below follow the same pattern
     * without a dialog.
     */
    private void getAppData() {
        mAppList.clear();
        showDialog(getString(R.string.ast_t1));
        RxUtil.create(new AppLoadCallback(this));
    }
    /**
     * Starts the reload-then-pick flow for apps. The audio and contact methods below do the same
     * for their categories; callGet*2Sel calls them on the main thread.
     */
    private void getAppData2Sel() {
        RxUtil.create(new AppSendCallback(this));
    }
    private void getAudioData() {
        mAudioList.clear();
        RxUtil.create(new AudioLoadCallback(this));
    }
    private void getAudioData2Sel() {
        RxUtil.create(new SendAudioCallback(this));
    }
    private void getContactData2Sel() {
        RxUtil.create(new SendContactCallback(this));
    }

    /**
     * The strings are stored in the order video, audio, picture, contact, app, which differs from
     * the order of the parameters. Any reader of sCountList has to use the stored order. Example:
     * pic 3, video 1, audio 0, contact 2, apk 0 gives ["1","0","3","2","0"].
     */
    private List<String> getCountList(int pic, int video, int audio, int contact,int apk) {
        List<String> countList = new ArrayList<>();
        countList.add("" + video);
        countList.add("" + audio);
        countList.add("" + pic);
        countList.add("" + contact);
        countList.add("" + apk);
        return countList;
    }
    private void getMailListData() {
        mMailList.clear();
        RxUtil.create(new ContactLoadCallback(this));
    }
    /**
     * Passes the flag unchanged to SendResourceCallback; callGetPicData2Sel supplies it.
     */
    private void getPicData2Sel(boolean isVideo) {
        RxUtil.create(new SendResourceCallback(this, isVideo));
    }
    private void getPictureData() {
        mPictureList.clear();
        RxUtil.create(new PictureLoadCallback(this));
    }
    private void getVideoData() {
        mVideoList.clear();
        RxUtil.create(new VideoLoadCallback(this));
    }
    /**
     * With QUERY_ALL_PACKAGES granted, opens AppActivity on the loaded app list, or shows a toast
     * if none were loaded. Otherwise it asks for the permission with a description and leaves the
     * follow-up to AppPermissionCallback.
     */
    private void reqAppPer2Sel() {
        if(PermissionUtils.isGranted(Manifest.permission.QUERY_ALL_PACKAGES)){
            if (!CollectionUtils.isEmpty(mAppList)) {
                // The static handoff has to be set before startActivityForResult, so the list is
                // already in place when the picker starts.
                AppActivity.sSendResourcesList = mAppList;
                startActivityForResult(new Intent(mContext, AppActivity.class), REQ_APP_CODE);
            } else {
                ToastUtils.showShort(R.string.ast_not_t1);
            }
        }else {
            StkPermissionHelper.permission(Manifest.permission.QUERY_ALL_PACKAGES)
                    .reqPermissionDesc(getString(R.string.permission_query_all_pkg))
                    .callback(new AppPermissionCallback(this))
                    .request();
        }
    }
    /**
     * Checks media audio access through StkPermissionHelper. If access is missing, it requests the
     * helper's own permission name and leaves the follow-up to AudioPermissionCallback; if
     * granted, it opens AudioActivity or shows a toast when the list is empty.
     */
    private void reqAudioPer2Sel() {
        if (StkPermissionHelper.hasGrantMediaAudioPermission()) {
            if (!CollectionUtils.isEmpty(mAudioList)) {
                AudioActivity.sSendResourcesList = mAudioList;
                startActivityForResult(new Intent(mContext, AudioActivity.class), REQ_AUDIO_CODE);
            } else {
                ToastUtils.showShort(R.string.ast_not_t6);
            }
        } else {
            StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                    .reqPermissionDesc(getString(R.string.permission_storage_desc_audio))
                    .callback(new AudioPermissionCallback(this))
                    .request();
        }
    }
    /**
     * The same pattern for READ_CONTACTS. An empty contact list, even with the permission granted,
     * shows the no-address-book-permission toast instead of opening ContactActivity.
     */
    private void reqContactPer2Sel() {
        if(PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)){
            if (null == mMailList || 0 == mMailList.size()) {
                ToastUtils.showShort(R.string.no_address_book_permissions);
                return;
            }
            ContactActivity.sSendResourcesList = mMailList;
            startActivityForResult(new Intent(mContext, ContactActivity.class), REQ_CONTACT_CODE);
        }else {
            StkPermissionHelper.permission(Manifest.permission.READ_CONTACTS)
                    .reqPermissionDesc(getString(R.string.permission_storage_desc_contact))
                    .callback(new ContactPermissionCallback(this))
                    .request();
        }
    }
    /**
     * Loads both media lists only when image and video access is already granted. Otherwise it
     * requests nothing and just shows the none label in both counters; permission for these kinds
     * is asked for later by reqPicPer2Sel or reqVideoPer2Sel.
     */
    private void reqImgAndVideo() {
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            getVideoData();
            getPictureData();
        } else {
            mDataBinding.tvSendPicCount.setText(R.string.none);
            mDataBinding.tvSendVideoCount.setText(R.string.none);
        }
    }
    /**
     * The list is handed over through static fields, which must be set before the activity starts.
     * sendResourcesType uses the same codes as TransferResource.type, 1 here and 2 for video.
     */
    private void reqPicPer2Sel() {
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            if (null == mPictureList || 0 == mPictureList.size()) {
                ToastUtils.showShort(R.string.no_pic);
                return;
            }
            SendResourceActivity.sendResourcesType = 1;
            SendResourceActivity.sSendResourcesList = mPictureList;
            startActivityForResult(new Intent(mContext, SendResourceActivity.class), REQ_PIC_CODE);
        } else {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.permission_storage_pic))
                    .callback(new PicturePermissionCallback(this))
                    .request();
        }
    }
    /**
     * Mirrors reqPicPer2Sel for videos, using sendResourcesType 2 and REQ_VIDEO_CODE with the same
     * SendResourceActivity.
     */
    private void reqVideoPer2Sel() {
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            if (null == mVideoList || 0 == mVideoList.size()) {
                ToastUtils.showShort(R.string.no_video);
                return;
            }
            SendResourceActivity.sendResourcesType = 2;
            SendResourceActivity.sSendResourcesList = mVideoList;
            startActivityForResult(new Intent(mContext, SendResourceActivity.class), REQ_VIDEO_CODE);
        } else {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.permission_storage_video))
                    .callback(new VideoPermissionCallback(this))
                    .request();
        }
    }
    /**
     * Walks the result list once, counting each kind and building the send payload. Files become
     * FileInfo entries tagged with a FileType, and contacts are gathered into one list. Each item
     * of types 1 to 5 is also added to TransferManager; any other type is skipped without being
     * counted.
     */
    private void showQr() {
        int picCount = 0;
        int videoCount = 0;
        int audioCount = 0;
        int contactCount = 0;
        int appCount = 0;

        List<Transferable> transferables = new ArrayList<>();
        List<ContactInfo> contactList = new ArrayList<>();
        for (TransferResource resourceBean : mResultBeanList) {
            int type = resourceBean.type;
            if (type == 1) {
                picCount++;
                transferables.add(new FileInfo(resourceBean.name, resourceBean.path, FileType.IMAGE, resourceBean.size));
                TransferManager.getInstance().add(resourceBean);
            } else if (type == 2) {
                videoCount++;
                transferables.add(new FileInfo(resourceBean.name, resourceBean.path, FileType.VIDEO, resourceBean.size));
                TransferManager.getInstance().add(resourceBean);
            } else if (type == 3) {
                contactCount++;
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setName(resourceBean.name);
                contactInfo.setPhone(resourceBean.phone);
                contactList.add(contactInfo);
                TransferManager.getInstance().add(resourceBean);
            } else if (type == 4) {
                audioCount++;
                transferables.add(new FileInfo(resourceBean.name, resourceBean.path, FileType.AUDIO, resourceBean.size));
                TransferManager.getInstance().add(resourceBean);
            }else if(type == 5){
                appCount++;

                // For apps, path holds the package name passed to AppUtils.getAppInfo. The file
                // sent is the installed APK at getPackagePath. It is named after the app name plus
                // .apk, addressed by a URI from AeUtil.file2Uri, and sized from its length on
                // disk.
                AppUtils.AppInfo packageInfo = AppUtils.getAppInfo(resourceBean.path);
                String sourceDir = packageInfo.getPackagePath();
                File file = new File(sourceDir);


                String fileName = packageInfo.getName()  + ".apk";
                String uri = AeUtil.file2Uri(file).toString();
                transferables.add(new FileInfo(fileName, uri, FileType.APK,
                        file.length()));

                TransferManager.getInstance().add(resourceBean);
            }
        }
        // contactList collects every contact; they travel together as one TfContactInfo.
        if (!contactList.isEmpty()) {
            transferables.add(new TfContactInfo(contactList));
        }
        // The payload is set on the singleton before the QR screen starts, so that screen can find
        // it.
        TransferableSendManager.getInstance().setTransferables(transferables);

        // sCountList is likewise a static handoff, filled before startActivity is called.
        FileSendShowQrActivity.sCountList = getCountList(picCount, videoCount, audioCount, contactCount,appCount);
        startActivity(FileSendShowQrActivity.class);
    }

    /**
     * Starts every category load when the screen opens: pictures and videos only if permitted,
     * then audio, contacts and apps. Each loader calls clear() on its list, so initView must
     * already have created the lists.
     */
    @Override
    public void initData() {
        reqImgAndVideo();
        getAudioData();
        getMailListData();
        getAppData();
    }
    /**
     * Resets every list and flag to empty and unselected, binds to the shared manager, and makes
     * this activity the click listener for twelve views: the five category buttons, the five
     * select-all boxes, confirm and back.
     */
    @Override
    public void initView() {
        mPictureList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mMailList = new ArrayList<>();
        mAudioList = new ArrayList<>();
        mAppList = new ArrayList<>();
        isPicture = false;
        isVideo = false;
        isMailList = false;
        isAudio = false;
        isApp = false;
        FileSendManager manager;
        // Creates the shared FileSendManager at most once, even if two activities reach this point
        // together. A selection left in its resultList by an earlier screen is dropped, as this
        // screen's lists start unselected.
        synchronized (FileSendManager.class) {
            if (FileSendManager.instance == null) {
                FileSendManager.instance = new FileSendManager();
            }
            manager = FileSendManager.instance;
        }
        mSendFileManager = manager;
        mResultBeanList = manager.resultList;
        mResultBeanList.clear();
        mDataBinding.ivSendApp.setOnClickListener(this);
        mDataBinding.ivSendAudio.setOnClickListener(this);
        mDataBinding.ivSendMail.setOnClickListener(this);
        mDataBinding.ivSendPic.setOnClickListener(this);
        mDataBinding.ivSendVideo.setOnClickListener(this);
        mDataBinding.tvPicSendConfirm.setOnClickListener(this);
        mDataBinding.ivSendAudioCbx.setOnClickListener(this);
        mDataBinding.ivSendPicCbx.setOnClickListener(this);
        mDataBinding.ivSendVideoCbx.setOnClickListener(this);
        mDataBinding.ivSendMailCbx.setOnClickListener(this);
        mDataBinding.ivSendAppCbx.setOnClickListener(this);
        mDataBinding.ivSendFileBack.setOnClickListener(this);
    }
    /**
     * Only RESULT_OK is handled, so a cancelled picker changes nothing. For the category that
     * returned, the list is replaced by ResourceHolder.getResourceList(), its old entries leave
     * the result list, and the selected ones are added back. Example: 5 pictures with 2 selected
     * show 2/5 and clear the picture checkbox; 5 of 5 would set it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Counts only within the branch taken, since a request code matches at most one branch.
        int selCount = 0;

        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_PIC_CODE) {
                mPictureList = ResourceHolder.getResourceList();
                // Deleting before re-adding keeps the result list free of duplicates left by an
                // earlier pick or select-all of the same category.
                deleteResultList(1);
                for (TransferResource resourceBean : mPictureList) {
                    if (resourceBean.selected) {
                        selCount++;
                        mResultBeanList.add(resourceBean);
                    }
                }
                mDataBinding.tvSendPicCount.setText(selCount + "/" + mPictureList.size());
                isPicture = selCount == mPictureList.size();
                mDataBinding.ivSendPicCbx.setSelected(isPicture);
            } else if (requestCode == REQ_VIDEO_CODE) {
                mVideoList = ResourceHolder.getResourceList();
                deleteResultList(2);
                for (TransferResource resourceBean : mVideoList) {
                    if (resourceBean.selected) {
                        selCount++;
                        mResultBeanList.add(resourceBean);
                    }
                }
                mDataBinding.tvSendVideoCount.setText(selCount + "/" + mVideoList.size());
                isVideo = selCount == mVideoList.size();
                mDataBinding.ivSendVideoCbx.setSelected(isVideo);
            } else if (requestCode == REQ_CONTACT_CODE) {
                mMailList = ResourceHolder.getResourceList();
                deleteResultList(3);
                for (TransferResource resourceBean : mMailList) {
                    if (resourceBean.selected) {
                        selCount++;
                        mResultBeanList.add(resourceBean);
                    }
                }
                mDataBinding.tvSendMailCount.setText(selCount + "/" + mMailList.size());
                isMailList = selCount == mMailList.size();
                mDataBinding.ivSendMailCbx.setSelected(isMailList);
            } else if (requestCode == REQ_AUDIO_CODE) {
                mAudioList = ResourceHolder.getResourceList();
                deleteResultList(4);
                for (TransferResource resourceBean : mAudioList) {
                    if (resourceBean.selected) {
                        selCount++;
                        mResultBeanList.add(resourceBean);
                    }
                }
                mDataBinding.tvSendAudioCount.setText(selCount + "/" + mAudioList.size());
                isAudio = selCount == mAudioList.size();
                mDataBinding.ivSendAudioCbx.setSelected(isAudio);
            } else if (requestCode == REQ_APP_CODE) {
                mAppList = ResourceHolder.getResourceList();
                deleteResultList(5);
                for (TransferResource resourceBean : mAppList) {
                    if (resourceBean.selected) {
                        selCount++;
                        mResultBeanList.add(resourceBean);
                    }
                }
                mDataBinding.tvSendAppCount.setText(selCount + "/" + mAppList.size());
                isApp = selCount == mAppList.size();
                mDataBinding.ivSendAppCbx.setSelected(isApp);
            }
            // A selection enables the confirm button again, which a select-all box may have
            // disabled; an empty one leaves its enabled state as it was.
            if (!CollectionUtils.isEmpty(mResultBeanList)) {
                mDataBinding.tvPicSendConfirm.setEnabled(true);
                mDataBinding.tvPicSendConfirm.setSelected(true);
            } else {
                mDataBinding.tvPicSendConfirm.setSelected(false);
            }
        }
    }
    /**
     * Drops taps that FastClickUtil reports as too quick. The iv_back id goes straight to
     * onBackPressed; every other click is passed to the base class.
     */
    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
            return;
        }
        super.onClick(v);
    }
    /**
     * Confirm with nothing selected only shows a toast; otherwise it builds the payload through
     * showQr. Category buttons go through their permission checks before opening a picker, and the
     * checkbox views toggle select-all for their kind.
     */
    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvPicSendConfirm) {
            if (mResultBeanList.size() == 0){
                ToastUtils.showShort(R.string.ast_send_r);
                return;
            }
            showQr();
        } else if (viewId == R.id.ivSendPic) {
            reqPicPer2Sel();
        } else if (viewId == R.id.ivSendVideo) {
            reqVideoPer2Sel();
        } else if (viewId == R.id.ivSendAudio) {
            reqAudioPer2Sel();
        } else if (viewId == R.id.ivSendMail) {
            reqContactPer2Sel();
        } else if (viewId == R.id.ivSendApp) {
            reqAppPer2Sel();
        }
        else if (viewId == R.id.ivSendPicCbx) {
            clickPicSelectAll();
        } else if (viewId == R.id.ivSendVideoCbx) {
            clickVideoSelectAll();
        } else if (viewId == R.id.ivSendMailCbx) {
            clickMailSelectAll();
        } else if (viewId == R.id.ivSendAudioCbx) {
            clickAudioSelectAll();
        } else if (viewId == R.id.ivSendAppCbx) {
            clickAppSelectAll();
        }
    }

    // Accessors for the loader and permission callbacks of this screen. The callGet*2Sel ones run the
    // loader on the main thread. The *2Sel callbacks call callGetAppData, callGetAudioData,
    // callGetMailListData and callReqImgAndVideo from their background work and open the picker
    // right after, so these load on that thread and refill the list on the main thread first.
    public static void callGetPicData2Sel(SendFileActivity activity, boolean isVideo) {
        activity.runOnUiThread(() -> activity.getPicData2Sel(isVideo));
    }

    public static void callGetAppData2Sel(SendFileActivity activity) {
        activity.runOnUiThread(activity::getAppData2Sel);
    }

    public static void callGetAudioData2Sel(SendFileActivity activity) {
        activity.runOnUiThread(activity::getAudioData2Sel);
    }

    public static void callGetContactData2Sel(SendFileActivity activity) {
        activity.runOnUiThread(activity::getContactData2Sel);
    }

    /**
     * The package query runs on the calling thread. The list is cleared inside the posted block
     * rather than before it, so it keeps its old contents until the replacement arrives.
     */
    public static void callGetAppData(SendFileActivity activity) {
        List<String> list = AeUtil.getNoSystemInstalledPackageNames();
        activity.runOnUiThread(() -> {
            activity.mAppList.clear();
            new AppLoadCallback(activity).accept(list);
        });
    }

    /**
     * The same pattern for audio: MediaLoader runs on the calling thread, and the clear and refill
     * through AudioLoadCallback happen together on the main thread.
     */
    public static void callGetAudioData(SendFileActivity activity) {
        List<AudioBean> list = MediaLoader.loadAudio();
        activity.runOnUiThread(() -> {
            activity.mAudioList.clear();
            new AudioLoadCallback(activity).accept(list);
        });
    }

    /**
     * The same pattern for contacts, reading every contact through ContactUtil before the
     * main-thread refill.
     */
    public static void callGetMailListData(SendFileActivity activity) {
        List<ContactInfo> list = ContactUtil.getAllContact();
        activity.runOnUiThread(() -> {
            activity.mMailList.clear();
            new ContactLoadCallback(activity).accept(list);
        });
    }

    /**
     * Both media queries finish before a single posted block refills pictures and then videos, so
     * the two lists are updated in the same main-thread step.
     */
    public static void callReqImgAndVideo(SendFileActivity activity) {
        List<SelectMediaEntity> pictures = MediaPicker.loadMedia(activity.mContext, MediaPicker.TYPE_IMAGE);
        List<SelectMediaEntity> videos = MediaPicker.loadMedia(activity.mContext, MediaPicker.TYPE_VIDEO);
        activity.runOnUiThread(() -> {
            activity.mPictureList.clear();
            new PictureLoadCallback(activity).accept(pictures);
            activity.mVideoList.clear();
            new VideoLoadCallback(activity).accept(videos);
        });
    }

    /**
     * These return the live list objects held by the activity, so changes made through them show
     * up in this screen's state.
     */
    public static List<TransferResource> getAppList(SendFileActivity activity) {
        return activity.mAppList;
    }

    public static List<TransferResource> getAudioList(SendFileActivity activity) {
        return activity.mAudioList;
    }

    public static List<TransferResource> getMailList(SendFileActivity activity) {
        return activity.mMailList;
    }

    public static List<TransferResource> getPictureList(SendFileActivity activity) {
        return activity.mPictureList;
    }

    public static List<TransferResource> getVideoList(SendFileActivity activity) {
        return activity.mVideoList;
    }

    /**
     * These expose the request codes that onActivityResult compares against.
     */
    public static int getReqAppCode(SendFileActivity activity) {
        return activity.REQ_APP_CODE;
    }

    public static int getReqAudioCode(SendFileActivity activity) {
        return activity.REQ_AUDIO_CODE;
    }

    public static int getReqContactCode(SendFileActivity activity) {
        return activity.REQ_CONTACT_CODE;
    }

    public static int getReqPicCode(SendFileActivity activity) {
        return activity.REQ_PIC_CODE;
    }

    public static int getReqVideoCode(SendFileActivity activity) {
        return activity.REQ_VIDEO_CODE;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_send_file;
    }
}

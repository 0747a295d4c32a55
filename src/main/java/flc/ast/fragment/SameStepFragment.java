/*
 * Shows counts of collected transfer records by type and sends clicks either to the transfer
 * record list or to paid features. onResume reloads the collect list from TransferManager each
 * time the page becomes visible. It writes per-type counts in parentheses, or plain zeros when the
 * list is null or empty. Two entries first pass a pay or free-use check with a callback holding
 * this fragment. The static invoke methods let those callbacks request contacts or camera
 * permissions on this fragment.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import flc.ast.R;
import app.ast.activity.TransferRecordActivity;

import java.util.List;

import app.binding.LinearListBindingBase;

import bean.TransferResource;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.StkPermissionHelper;

import flc.ast.manager.TransferManager;

import com.blankj.utilcode.util.CollectionUtils;

public class SameStepFragment extends BaseNoModelFragment<LinearListBindingBase> {


    @Override
    public int onCreate() {
        return R.layout.fragment_same_step;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.layTop);
        EventStatProxy.getInstance().statEvent5(getActivity(),mDataBinding.layBottom);
        mDataBinding.flayRight.setOnClickListener(this);
        mDataBinding.flayLeft.setOnClickListener(this);
        mDataBinding.llOne.setOnClickListener(this);
        mDataBinding.llFive.setOnClickListener(this);
        mDataBinding.llFour.setOnClickListener(this);
        mDataBinding.llTwo.setOnClickListener(this);
        mDataBinding.llThree.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    private void getData() {
        // The list is read again on every resume, so records added while the page was hidden are
        // counted when it returns.
        List<TransferResource> transfer = TransferManager.getInstance().getCollectList();

        if (!CollectionUtils.isEmpty(transfer)) {
            setClassifyCount(transfer);
        } else {
            // The empty case writes a bare 0, while the counted case writes a zero count as (0).
            mDataBinding.tvTitle.setText("0");
            mDataBinding.tvFour.setText("0");
            mDataBinding.tvText.setText("0");
            mDataBinding.tvThree.setText("0");
            mDataBinding.tvFive.setText("0");
        }

    }

    private void setClassifyCount(List<TransferResource> transfer) {
        int system = 0;
        int user = 0;
        int installPackage = 0;
        int wx = 0;
        int QQ = 0;
        // Only types 1 to 5 are counted. Types [1, 1, 5, 9] give wx 2 and system 1, and
        // 9 is skipped.
        for (TransferResource l : transfer) {
            switch (l.type) {
                case 1:
                    wx++;
                    break;
                case 2:
                    QQ++;
                    break;
                case 3:
                    installPackage++;
                    break;
                case 4:
                    user++;
                    break;
                case 5:
                    system++;
                    break;
            }
        }
        // The view names do not follow the type numbers: tvTitle shows type 5, tvFive shows type 2
        // and tvFour shows type 1. Use this block, not the names, to match a view to its type.
        mDataBinding.tvTitle.setText("(" + system + ")");
        mDataBinding.tvFour.setText("(" + wx + ")");
        mDataBinding.tvFive.setText("(" + QQ + ")");
        mDataBinding.tvText.setText("(" + user + ")");
        mDataBinding.tvThree.setText("(" + installPackage + ")");
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivTransferAll) {
            // The numbers passed to start are not the TransferResource.type values counted above:
            // system is 2 here but 5 in the count.
            TransferRecordActivity.start(mContext,0);
        } else if (id == R.id.ivTransferSystem) {
            TransferRecordActivity.start(mContext,2);
        } else if (id == R.id.ivTransferUser) {
            TransferRecordActivity.start(mContext,3);
        } else if (id == R.id.ivTransferWX) {
            TransferRecordActivity.start(mContext,1);
        } else if (id == R.id.ivTransferQQ) {
            TransferRecordActivity.start(mContext,4);
        } else if (id == R.id.ivTransferPackage) {
            // Both paid entries pass a use count of 1 and a callback holding this fragment. Only
            // the event key and the second callback argument differ between them.
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "PLAY_2", 1, new PayCallback(this, 0));
        } else if (id == R.id.ivTransferOther) {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "PLAY_3", 1, new PayCallback(this, 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the counts are rebuilt every time the fragment resumes,
        // not just once.
        getData();
    }

    // Called from the pay callbacks
    public static void invokeContactsPermission(SameStepFragment fragment, boolean showDesc) {
        // These bridges are static and take the fragment explicitly, so callback objects can reach
        // the private request methods.
        fragment.requestContactsPermission(showDesc);
    }

    public static void invokeCameraPermission(SameStepFragment fragment, boolean camera) {
        fragment.requestCameraPermission(camera);
    }

    private void requestContactsPermission(boolean showDesc) {
        // Both permissions are requested together with the contacts description. The result goes
        // to ContactsPermissionCallback.
        StkPermissionHelper.permission(
                "stark.permission.ACCESS_ALL_MEDIA",
                Manifest.permission.READ_CONTACTS
        )
        .reqPermissionDesc(getString(R.string.req_permission_desc_contacts))
        .callback(new ContactsPermissionCallback(this))
        .request();
    }

    private void requestCameraPermission(boolean camera) {
        // Requests the camera permission together with the custom image and video permission
        // string. The result goes to CameraPermissionCallback, which holds this fragment.
        StkPermissionHelper.permission(
                Manifest.permission.CAMERA,
                "stark.permission.ACCESS_IMAGE_VIDEO"
        )
        .reqPermissionDesc(getString(R.string.req_permission_desc_camera))
        .callback(new CameraPermissionCallback(this))
        .request();
    }

    @Override
    public int getPageType() {
        return 2;
    }
}

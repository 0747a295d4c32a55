package com.valtaza.usersysui.lib.base;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

/**
 * PLAIN STAND-IN for the user system's third-party sign-in page (the sign-in services are not rebuilt): it
 * only reacts to a sign-in outcome — success closes the screen with RESULT_OK, failure says so.
 */
public class BaseThirdLoginFragment extends BaseUsuFragment {

    public static void onThirdLoginCallback(BaseThirdLoginFragment fragment, boolean success) {
        fragment.dismissDialog();
        Activity activity = fragment.getActivity();
        if (success) {
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            ToastUtils.showShort(R.string.sign_in_failed);
        }
    }
}

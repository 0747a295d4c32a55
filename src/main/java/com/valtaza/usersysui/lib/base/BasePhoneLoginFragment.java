package com.valtaza.usersysui.lib.base;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

/**
 * PLAIN STAND-IN for the user system's phone sign-in page (the sign-in services are not rebuilt): it only
 * reacts to a sign-in outcome — success closes the screen with RESULT_OK, failure says so.
 */
public class BasePhoneLoginFragment extends BaseUsuFragment {

    private boolean mLoading;

    public static void onPhoneLoginCallback(BasePhoneLoginFragment fragment, boolean success) {
        setLoading(fragment, false);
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

    /** Shows or closes the page's loading message. */
    public static void setLoading(BasePhoneLoginFragment fragment, boolean loading) {
        fragment.mLoading = loading;
        if (loading) {
            fragment.showDialog("Loading…");
        } else {
            fragment.dismissDialog();
        }
    }

    public boolean isLoading() {
        return mLoading;
    }
}

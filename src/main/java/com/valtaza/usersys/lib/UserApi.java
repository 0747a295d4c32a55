package com.valtaza.usersys.lib;

import androidx.fragment.app.Fragment;

import com.valtaza.usersys.lib.user.bean.User;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * The user system's requests (see {@link UserModule}).
 */
public interface UserApi {

    /** The signed-in user, or null. */
    User getUser();

    /** Asks for the signed-in user's data; the callback (may be null) gets it, or null when nobody is signed in. */
    void getUserInfo(Fragment fragment, INewReqRetCallback<User> callback);

    /** Deletes the signed-in account; the callback gets true on success. */
    void delAccount(Fragment fragment, INewReqRetCallback<Boolean> callback);

    /** Signs the user out. */
    void logout();
}

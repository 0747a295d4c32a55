package com.valtaza.usersys.lib;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.valtaza.usersys.lib.user.bean.User;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * PLAIN STAND-IN for the maker's user system (sign-in, user info, account deletion): the server-side
 * services are not rebuilt. This keeps the signed-in user locally (SharedPreferences "usersys"), answers
 * every request at once on the caller's thread, and has nobody signed in until {@link #signIn(User)} is called.
 */
public final class UserModule {

    private static final String SP_NAME = "usersys";
    private static final String KEY_USER = "user";
    private static final Gson GSON = new Gson();

    private static final UserApi API = new UserApi() {
        @Override
        public User getUser() {
            String json = prefs().getString(KEY_USER, null);
            return json == null ? null : GSON.fromJson(json, User.class);
        }

        @Override
        public void getUserInfo(Fragment fragment, INewReqRetCallback<User> callback) {
            User user = getUser();
            if (callback != null) {
                callback.onResult(user == null ? -1 : 0, user == null ? "Not signed in" : "", user);
            }
        }

        @Override
        public void delAccount(Fragment fragment, INewReqRetCallback<Boolean> callback) {
            boolean signedIn = getUser() != null;
            if (signedIn) {
                logout();
            }
            if (callback != null) {
                callback.onResult(signedIn ? 0 : -1, signedIn ? "" : "Not signed in", signedIn);
            }
        }

        @Override
        public void logout() {
            prefs().edit().remove(KEY_USER).apply();
        }
    };

    private UserModule() {
    }

    public static UserApi userApi() {
        return API;
    }

    /** Records a signed-in user (what a real sign-in would do). */
    public static void signIn(User user) {
        prefs().edit().putString(KEY_USER, GSON.toJson(user)).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}

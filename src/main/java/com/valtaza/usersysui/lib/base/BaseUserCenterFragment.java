package com.valtaza.usersysui.lib.base;

/**
 * PLAIN STAND-IN for the user system's page for the signed-in user's page (the sign-in/user services are not rebuilt).
 */
public class BaseUserCenterFragment extends BaseUsuFragment {
}

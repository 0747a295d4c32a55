package com.valtaza.usersysui.lib.base;

/**
 * PLAIN STAND-IN for the user system's page for changing the signed-in user's phone number (the sign-in/user services are not rebuilt).
 */
public class BaseModifyPhoneFragment extends BaseUsuFragment {
}

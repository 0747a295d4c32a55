package com.valtaza.usersysui.lib.base;

/**
 * PLAIN STAND-IN for the user system's page for binding a phone number to the account (the sign-in/user services are not rebuilt).
 */
public class BaseBindPhoneFragment extends BaseUsuFragment {
}

package com.valtaza.usersysui.lib.base;

/**
 * PLAIN STAND-IN for the user system's page for deleting the signed-in account (the sign-in/user services are not rebuilt).
 */
public class BaseUserDelAccountFragment extends BaseUsuFragment {
}

package com.valtaza.usersysui.lib.base;

/**
 * The screen templates of the user system's pages, in the order of
 * UserSysEventProxy.getUsuTemplateType() (the ordinal).
 */
public enum UsuTemplateType {
    TYPE_1,
    TYPE_2
}

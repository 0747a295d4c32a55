package com.valtaza.playphone.lib;

/**
 * A library two-slot holder misfiled under the app package. Built with new ValueHolder(16) it is the Meizu OpenID
 * SDK's version and result cache (first = provider version name, second = the cached Boolean answer); built with
 * two values it is a plain pair (the cache index's file and backup file).
 */
public final class ValueHolder {
    public final int kind;
    public Object first;
    public Object second;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    public ValueHolder(Object first, Object second) {
        this(0);
        this.first = first;
        this.second = second;
    }

    /** True once a result has been stored. */
    public boolean isValid() {
        return second != null;
    }
}

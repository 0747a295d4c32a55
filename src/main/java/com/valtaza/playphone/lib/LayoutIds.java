/*
 * Maps this module's two layout tag strings to their layout ids, for the mapper's getLayoutId.
 */
package com.valtaza.playphone.lib;

import java.util.HashMap;

public abstract class LayoutIds {

    public static final HashMap layoutIdMap;

    static {
        HashMap hashMap = new HashMap(2);
        hashMap.put("layout/layout_pp_bottom_btns_0", R.layout.layout_pp_bottom_btns);
        hashMap.put("layout/layout_pp_lock_float_0", R.layout.layout_pp_lock_float);
        layoutIdMap = hashMap;
    }
}

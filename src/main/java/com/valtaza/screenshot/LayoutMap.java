/*
 * Maps one layout key string to its layout resource id in a static shared map.
 */
package com.valtaza.screenshot;

import java.util.HashMap;

public abstract class LayoutMap
{
    public static final HashMap<String, Integer> INSTANCE = new HashMap<>(1);

    static
    {
        INSTANCE.put(
            "layout/activity_sst_def_show_ret_0",
            R.layout.activity_sst_def_show_ret);
    }
}

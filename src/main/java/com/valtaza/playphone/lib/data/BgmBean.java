/*
 * Holds one background-music entry parsed from the music JSON asset, compared by value.
 */
package com.valtaza.playphone.lib.data;

import java.util.Objects;

import stark.common.basic.bean.SelBean;

public class BgmBean extends SelBean {
    public int bgmId;
    public String bgmPath;
    public String bgmName;
    public boolean isVip;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BgmBean bgmBean = (BgmBean) o;
        // Two beans are equal only when id, VIP flag, name and path all match. Two null names or
        // two null paths count as equal.
        return bgmId == bgmBean.bgmId && isVip == bgmBean.isVip &&
                Objects.equals(bgmName, bgmBean.bgmName) &&
                Objects.equals(bgmPath, bgmBean.bgmPath);
    }

}

package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * Selectable item holding an icon string and a byte value; selection state comes from SelBean.
 * ppConst must fit in -128 to 127.
 */
public class WeekBean extends SelBean {

    private String weekIcon;
    private byte ppConst;

    public WeekBean(String weekIcon, byte ppConst) {
        this.weekIcon = weekIcon;
        this.ppConst = ppConst;
    }

    public byte getPpConst() {
        return this.ppConst;
    }

    public String getWeekIcon() {
        return this.weekIcon;
    }

    public void setPpConst(byte ppConst) {
        this.ppConst = ppConst;
    }

    public void setWeekIcon(String weekIcon) {
        this.weekIcon = weekIcon;
    }

}

package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * Selectable day of the week: its label and its PpConst week-day flag; selection state comes from
 * SelBean.
 */
public class WeekBean extends SelBean {

    private String weekIcon;
    private byte weekFlag;

    public WeekBean(String weekIcon, byte weekFlag) {
        this.weekIcon = weekIcon;
        this.weekFlag = weekFlag;
    }

    public byte getWeekFlag() {
        return this.weekFlag;
    }

    public String getWeekIcon() {
        return this.weekIcon;
    }

    public void setWeekFlag(byte weekFlag) {
        this.weekFlag = weekFlag;
    }

    public void setWeekIcon(String weekIcon) {
        this.weekIcon = weekIcon;
    }

}

package stark.common.basic.bean;

import java.io.Serializable;

/**
 * Replacement for the stark framework's {@code SelBean}: a serializable base for list items that
 * carry a selected flag. It is serializable so subclasses can travel as Intent extras.
 */
public class SelBean implements Serializable {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

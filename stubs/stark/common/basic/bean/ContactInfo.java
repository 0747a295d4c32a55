package stark.common.basic.bean;

import java.io.Serializable;

/**
 * Replacement for the stark framework's {@code ContactInfo}: a contact's display name and phone
 * number.
 */
public class ContactInfo implements Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

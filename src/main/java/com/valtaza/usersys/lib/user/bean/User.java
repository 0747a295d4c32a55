package com.valtaza.usersys.lib.user.bean;

import java.io.Serializable;

/**
 * A signed-in user of the user system: id, nick name, phone, avatar url and VIP end time (ms, 0 = none).
 */
public class User implements Serializable {

    public String id;
    public String nickName;
    public String phone;
    public String avatar;
    public long vipEndTime;

    public User() {
    }

    public User(String id, String nickName, String phone) {
        this.id = id;
        this.nickName = nickName;
        this.phone = phone;
    }

    public boolean isVip() {
        return vipEndTime > System.currentTimeMillis();
    }
}

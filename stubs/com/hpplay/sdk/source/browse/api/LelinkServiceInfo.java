package com.hpplay.sdk.source.browse.api;

import java.util.Objects;

/**
 * Plain stand-in for the Lebo cast SDK's receiver description (com.hpplay.sdk.source.browse.api
 * .LelinkServiceInfo; the SDK, which talks to TV receivers, is not served): a receiver's name and address, as
 * reported by {@link com.hpplay.sdk.source.api.LelinkSourceSDK#startBrowse()}.
 */
public class LelinkServiceInfo {
    private final String name;
    private final String ip;

    public LelinkServiceInfo(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    /** An id for the receiver: name@ip. */
    public String getUid() {
        return name + "@" + ip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LelinkServiceInfo)) {
            return false;
        }
        LelinkServiceInfo other = (LelinkServiceInfo) o;
        return Objects.equals(name, other.name) && Objects.equals(ip, other.ip);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, ip);
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{" + name + "@" + ip + "}";
    }
}

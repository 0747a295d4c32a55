package ids;

/**
 * The Meizu OpenID SDK's id slot (udid, oaid, vaid, aaid) under the renamed name DeviceIdCache uses: the id's
 * name and its type code.
 */
public final class IdEntry {
    public final String name;
    public final int type;

    public IdEntry(String name, int type) {
        this.name = name;
        this.type = type;
    }
}

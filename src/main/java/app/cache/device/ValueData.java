/*
 * Holds the value, code and expiry read from one provider row by DeviceIdCache.readValueData; kind
 * only picks a toString branch, and both branches give the same text.
 */
package app.cache.device;

public final class ValueData {
    public final int kind;

    public String value;
    public int code;
    public long expired;

    public ValueData(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "ValueData{value='" + value + "', code=" + code + ", expired=" + expired + '}';
            default:
                return "ValueData{value='" + value + "', code=" + code + ", expired=" + expired + '}';
        }
    }
}

/*
 * Holds a kind code with either a count or a text; each constructor sets kind plus only one of the
 * two.
 */
package app.api;

public class DeviceValue {
    public String text;
    public int kind;
    public int count;

    public DeviceValue(int kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    public DeviceValue(int kind, String text, String subText) {
        this.kind = kind;
        this.text = text;
    }
}

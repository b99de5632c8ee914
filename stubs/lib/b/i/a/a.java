// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

/** Shortened name of IterableAction: an action a message asks for. */
public class a {
    private final String type;
    private final String data;

    public a(String type, String data) {
        this.type = type;
        this.data = data;
    }

    /** getData */
    public String a() { return data; }

    /** getType */
    public String b() { return type; }
}

/*
 * Holds a single public name string, returned unchanged by its getter.
 */
package app.events;

public class NamedItem {

    public String name;

    public String getName() {
        return name;
    }
}

/*
 * Holds a public array of NamedItem entries, returned as-is by its getter.
 */
package app.events;

public class ItemList {

    public ItemList() {
        super();
    }

    public NamedItem[] items;

    public NamedItem[] getItems() {
        return items;
    }
}

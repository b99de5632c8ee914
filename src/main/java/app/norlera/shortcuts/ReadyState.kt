/*
 * Receives the shortcut items once their order changes; the list may be null.
 */
package app.norlera.shortcuts

interface ReadyState {
    fun onOrderChanged(list: List<BabyShortcutsDataItem>?)
}

/*
 * Declares onShow, onHide, onRefresh2 and onClose callbacks, none taking arguments.
 */
package app.events;

public interface SelectionListener {
    void onShow();

    void onHide();

    void onRefresh2();

    void onClose();
}

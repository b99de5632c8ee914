/*
 * Interface of four no-argument callbacks: reload, clear, loadNext and showEmpty.
 */
package app.audio.upload;

public interface ViewCallbacks {

    void reload();

    void clear();

    void loadNext();

    void showEmpty();
}

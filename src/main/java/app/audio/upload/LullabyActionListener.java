/*
 * Interface of four index-based callbacks: select, download, play and remove.
 */
package app.audio.upload;

public interface LullabyActionListener {

    void onItemSelected(int index);

    void onItemDownload(int index);

    void onItemPlay(int index);

    void onItemRemoved(int index);
}

package app.audio.upload;

/**
 * Row actions of the media lists, each with the row's position.
 */
public interface ItemActionListener {
    void onPlayPauseClicked(int position);

    void onDownloadClicked(int position);

    void onDeleteItem(int position);

    void onItemSelected(int position);
}

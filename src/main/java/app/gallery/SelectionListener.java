package app.gallery;

/**
 * Told by the video playback adapter whether its controls show and whether selection mode is on.
 */
public interface SelectionListener {
    void setSelectionMode(boolean selectionMode);

    void setVisible(boolean visible);
}

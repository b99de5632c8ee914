package app.tracker.image;

import java.util.List;

/**
 * Implemented by the tracker activities: keeps the keys (entry times) of the entries whose photos
 * are being uploaded, so that the lists show them as loading.
 */
public interface SelectionStore {
    List<Integer> getSelection();

    void setSelection(List<Integer> entries);

    void toggleSelection(int entry);
}

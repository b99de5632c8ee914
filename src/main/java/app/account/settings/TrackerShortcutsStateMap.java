/*
 * Maps each constant of the TRACKER_SHORTCUTS_STATE enum to a small case number, keyed by the
 * constant's ordinal. The table is filled once when the class loads, so a switch can branch on a
 * fixed int.
 */
package app.account.settings;

import com.jalbebex.android.app.ui.norlera.shortcuts.NorleRaShortcuts;

/** Maps each tracker shortcuts state to the case index used when switching on it. */
public final class TrackerShortcutsStateMap {
    /**
     * The array has one slot per enum constant, and any constant not assigned below keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$com$hubble$android$app$ui$norlera$shortcuts$NorleRaShortcuts$TRACKER_SHORTCUTS_STATE = new int[NorleRaShortcuts.TRACKER_SHORTCUTS_STATE.values().length];

    static {
        $SwitchMap$com$hubble$android$app$ui$norlera$shortcuts$NorleRaShortcuts$TRACKER_SHORTCUTS_STATE[NorleRaShortcuts.TRACKER_SHORTCUTS_STATE.EMPTY_STATE.ordinal()] = 1;
        $SwitchMap$com$hubble$android$app$ui$norlera$shortcuts$NorleRaShortcuts$TRACKER_SHORTCUTS_STATE[NorleRaShortcuts.TRACKER_SHORTCUTS_STATE.TRACKER_STATE.ordinal()] = 2;
        $SwitchMap$com$hubble$android$app$ui$norlera$shortcuts$NorleRaShortcuts$TRACKER_SHORTCUTS_STATE[NorleRaShortcuts.TRACKER_SHORTCUTS_STATE.SAVE_TRACKER_STATE.ordinal()] = 3;
    }
}

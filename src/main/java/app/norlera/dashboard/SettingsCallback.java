/*
 * Implemented by the host activity, which NorleRaSettingsFragment casts to this type in onAttach.
 */
package app.norlera.dashboard;

public interface SettingsCallback {
    void setTitle(String title);

    void setSelectedTab(int pos);

    void onSave();

    void onBack();
}

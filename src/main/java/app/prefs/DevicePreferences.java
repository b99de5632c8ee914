/*
 * Stores per-device values in the device_shared_pref store. Every key is prefixed with a device
 * identifier through buildKey, so one logical key can hold a separate value for each device. Loads
 * pass a caller-supplied default to the inherited getters. Saves commit one value each, while
 * removeKey and clearAll apply.
 */
package app.prefs;

import android.content.Context;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.prefs2.PlainPreferences;

public class DevicePreferences extends PlainPreferences {

    @Inject
    public DevicePreferences(@NonNull Context context){
        super(context,"device_shared_pref");
    }

    public String loadString(String deviceMac, @NonNull String key, String defaultValue) {
        return getString(buildKey(deviceMac,key),defaultValue);
    }

    public void saveString(@NonNull String deviceMac, String key, @NonNull String value) {
        plainEditor.editor.putString(buildKey(deviceMac,key),value);
        plainEditor.commit();
    }

    public boolean loadBoolean(String deviceMac, @NonNull String key, boolean defaultValue) {
        return getBoolean(buildKey(deviceMac,key),defaultValue);
    }

    public long loadLong(String deviceMac,@NonNull String key, long defaultValue) {
        return getLong(buildKey(deviceMac,key),defaultValue);
    }

    /**
     * Clears the whole store, which removes the entries of every device, not only one.
     */
    public void clearAll() {
        plainEditor.editor.clear();
        plainEditor.apply();
    }

    public void saveBoolean(@NonNull String deviceMac, String key, boolean data) {
        plainEditor.editor.putBoolean(buildKey(deviceMac,key),data);
        plainEditor.commit();
    }

    /**
     * Keys are joined by plain concatenation. For example, deviceMac "AA:BB" and key "mode" give
     * "AA:BBmode". By Java string rules, a null deviceMac becomes the text "null". The method is
     * final, so loads, saves and removals all derive keys the same way.
     */
    public final String buildKey(String deviceMac, String key){
        return deviceMac + "" + key;
    }

    public void saveLong(@NonNull String deviceMac, String key, long data) {
        plainEditor.editor.putLong(buildKey(deviceMac,key),data);
        plainEditor.commit();
    }

    public void removeKey(@NonNull String deviceMac, String key){
        plainEditor.editor.remove(buildKey(deviceMac,key));
        plainEditor.apply();
    }
}

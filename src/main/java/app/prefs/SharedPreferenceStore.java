package app.prefs;

public class SharedPreferenceStore {
}

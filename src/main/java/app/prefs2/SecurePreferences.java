/*
 * Implements SharedPreferences over the private file secure_shared_pref and encrypts string values
 * with one AES key. The key comes from loadKey in the constructor, and all four key fields refer
 * to that same object. Editors from edit() wrap a fresh editor of the file: putString encrypts,
 * while the other put methods pass values through unchanged, as do getAll, getStringSet and the
 * non-string getters. getString decrypts and falls back to the default when the key is absent or
 * decryption throws IllegalArgumentException.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.Nullable;

import app.security2.KeyStoreCrypto;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preferences whose string values are kept AES-encrypted (KeyStoreCrypto.encryptWithKey) with a key
 * made on first use. The editor's putString encrypts and getString decrypts; values written straight through the editor's delegate
 * are stored as given.
 */
public class SecurePreferences implements SharedPreferences {


    private final SharedPreferences preferences;
    public final SecretKey appKey;
    public final SecretKey encryptionKey;
    public final SecretKey cryptoKey;
    public final SecretKey key;

    public SecurePreferences(Context context) {
        // Values live in secure_shared_pref. The key is kept separately in secure_key_pref.
        preferences = context.getSharedPreferences("secure_shared_pref", Context.MODE_PRIVATE);
        appKey = loadKey(context.getSharedPreferences("secure_key_pref", Context.MODE_PRIVATE));
        encryptionKey = appKey;
        cryptoKey = appKey;
        key = appKey;
    }

    /**
     * Reuses the Base64 (NO_WRAP) key stored under "key" if there is one. Otherwise it generates a
     * 256-bit AES key and stores it with a synchronous commit before returning it, so later runs
     * decode the same key and can read values written now. A GeneralSecurityException from key
     * generation is rethrown as IllegalStateException.
     */
    private static SecretKey loadKey(SharedPreferences keyStore) {
        String stored = keyStore.getString("key", null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256, new SecureRandom());
            SecretKey key = generator.generateKey();
            keyStore.edit().putString("key", Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null value stays null, so putString(key, null) passes null to the delegate editor, which
     * SharedPreferences treats as removing the key.
     */
    String encrypt(String plainText) {
        return plainText == null ? null : KeyStoreCrypto.encryptWithKey(appKey, plainText);
    }

    /**
     * Returns null when decryptWithKey throws IllegalArgumentException. Other exceptions propagate
     * to the caller.
     */
    @Nullable
    String decrypt(String cipherText) {
        try {
            return KeyStoreCrypto.decryptWithKey(appKey, cipherText);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Returns the raw stored map, so string values appear in their encrypted form.
     */
    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        // The stored text is read with a null default, so defValue itself is never passed to
        // decrypt.
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defValue;
        }
        String plain = decrypt(stored);
        return plain != null ? plain : defValue;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Each call wraps a new editor of the file. The returned SecureEditor adds nothing beyond
     * Editor.
     */
    @Override
    public SecureEditor edit() {
        return new SecureEditor(preferences.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /** Writes through to the file; putString encrypts. delegate and editor write values as given. */
    public class Editor implements SharedPreferences.Editor {
        /**
         * Editor is an inner class, so putString can call the outer encrypt with appKey. delegate
         * and editor are the same object.
         */
        public final SharedPreferences.Editor delegate;
        public final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor delegate) {
            this.delegate = delegate;
            this.editor = delegate;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            delegate.putString(key, encrypt(value));
            return this;
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            delegate.putStringSet(key, values);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            delegate.putInt(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            delegate.putLong(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            delegate.putFloat(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            delegate.putBoolean(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            delegate.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            delegate.clear();
            return this;
        }

        /**
         * commit and apply forward to the delegate and flush every staged change, encrypted or
         * not.
         */
        @Override
        public boolean commit() {
            return delegate.commit();
        }

        @Override
        public void apply() {
            delegate.apply();
        }
    }

    public class SecureEditor extends Editor {
        SecureEditor(SharedPreferences.Editor delegate) {
            super(delegate);
        }
    }
}

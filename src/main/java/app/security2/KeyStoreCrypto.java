/*
 * Handles Android Keystore RSA key pairs and AES encryption of strings. An RSA pair stored under
 * an alias in AndroidKeyStore wraps and unwraps randomly generated AES keys, and those keys
 * encrypt UTF-8 text to Base64 strings and back. encrypt(String) and decrypt(String) instead build
 * their key from Utils.key(). Key generation and lookup throw on failure, while the cipher helpers
 * pass the failure text to t.a.a.c and return null.
 */
package app.security2;

import android.annotation.TargetApi;
import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jalbebex.tls.Utils;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class KeyStoreCrypto {

    @TargetApi(18)
    public static KeyPair createKeyPair(Context context, String alias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Create a start and end time, for the validity range of the key pair that's about to be
        // generated.
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, 25);

        // The certificate subject joins alias and package name, so alias k in package p gives
        // CN=k, OU=p; the serial number is always 1.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal(String.format("CN=%s, OU=%s", alias, context.getPackageName())))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime()).setEndDate(end.getTime())
                .build();
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        gen.initialize(spec);
        KeyPair kp = null;
        try {
            // On failure the entry under alias is deleted and generation is retried once with the
            // same generator; an exception from the retry propagates to the caller.
            kp = gen.generateKeyPair();
        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));

            // Catch exception here and delete Alias and generate it again
            t.a.a.c.b("Generate key pair failed, delete old key and regenerate a new one");
            try {
                KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
                // load(null) must run before the AndroidKeyStore can be read or changed. A failed
                // delete is only passed to t.a.a.c, and the retry still runs.
                keystore.load(null);
                keystore.deleteEntry(alias);
            } catch (Exception ex) {
                t.a.a.c.b(Log.getStackTraceString(ex));
            }

            t.a.a.c.b("Retry to generate key pair");
            kp = gen.generateKeyPair();
            t.a.a.c.b("Retry to generate key pair DONE");
        }
        return kp;
    }

    @TargetApi(18)
    public static PublicKey getPublicKey2(String alias, boolean recreate) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        PublicKey pk = null;
        KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
        keystore.load(null);
        try {
            // A missing entry leaves pk null. An entry that is not a PrivateKeyEntry makes the
            // cast throw ClassCastException, which the catch rethrows.
            KeyStore.Entry entry = keystore.getEntry(alias, null);
            if (entry != null) {
                pk = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
            }else{
                t.a.a.c.b("No public key found!");
            }
        } catch (Exception e) {
            // With recreate false every exception is rethrown. With recreate true, only
            // InvalidKeyException triggers one repeat lookup, made with recreate false so it
            // cannot recurse again.
            if (!recreate) {
                throw e;
            }
            if (e instanceof InvalidKeyException) {
                t.a.a.c.b(Log.getStackTraceString(e));
                pk = getPublicKey2(alias, false);
            } else {
                throw e;
            }
        }
        return pk;
    }

    public static String encryptWithKey(SecretKey aesKey, String plainText) {
        // Encrypt plainText.
        String encrypted_original_key = null;

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the bytes of Utils.iv(), which must be 16, the AES block size.
            // decryptWithKey builds its IV the same way, and pairing the two methods depends on
            // that.
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(Utils.iv().getBytes()));

            // Null or empty plainText returns null, as does any failure in the try, so a null
            // result does not say which happened.
            if (TextUtils.isEmpty(plainText)) {
                return null;
            }

            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the returned
            // string contains line breaks.
            encrypted_original_key = Base64.encodeToString(encrypted, Base64.DEFAULT);

        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));
        }

        return encrypted_original_key;
    }

    /**
     * Behaves exactly as encryptWithKey; the other encrypt overload differs by building its key
     * from Utils.key().
     */
    public static String encrypt(SecretKey aesKey, String plainText) {
        return encryptWithKey(aesKey, plainText);
    }

    public static String encrypt(String plainText) {
        String chipherText = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            IvParameterSpec iv = new IvParameterSpec(Utils.iv().getBytes());
            // The bytes of Utils.key() must be 16, 24 or 32 long for AES; any other length makes
            // init throw, and the catch returns null.
            SecretKeySpec key = new SecretKeySpec(Utils.key().getBytes(), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);


            // Empty or null plainText returns null, not the encryption of an empty string.
            if (TextUtils.isEmpty(plainText)) {
                t.a.a.c.e("plain text null, return cipher text null");
                return null;
            }

            byte[] cipertext = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            chipherText = Base64.encodeToString(cipertext, Base64.DEFAULT);
        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));
        }
        return chipherText;
    }

    /**
     * Generate an AES key using java.security.SecureRandom.
     *
     * @param keyBitSize key size in bits
     * @return SecretKey, or null on failure
     */
    public static SecretKey generateAesKey(int keyBitSize) {
        SecretKey key = null;
        try {
            final SecureRandom secureRandom = new SecureRandom();

            final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");

            // keyBitSize must be a size AES accepts, 128, 192 or 256; any other size makes init
            // throw, and the method returns null.
            keyGenerator.init(keyBitSize, secureRandom);

            key = keyGenerator.generateKey();
        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));
        }

        return key;
    }

    @TargetApi(18)
    public static PrivateKey getPrivateKey2(String alias, boolean recreate) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        PrivateKey pk = null;
        KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
        keystore.load(null);
        try {
            // Same lookup and single retry as getPublicKey2, returning the entry's private key
            // instead of its certificate's public key.
            KeyStore.Entry entry = keystore.getEntry(alias, null);

            if (entry != null) {
                pk = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            }else{
                t.a.a.c.a("No private key found!");
            }
        } catch (Exception e) {
            if (!recreate) {
                throw e;
            }
            if (e instanceof InvalidKeyException) {
                t.a.a.c.b(Log.getStackTraceString(e));
                pk = getPrivateKey2(alias, false);
            } else {
                throw e;
            }
        }
        return pk;
    }

    public static String wrapKey(PublicKey publicKey, SecretKey secretKey) {
        String wrappedKey = null;

        try {
            // PKCS#1 v1.5 padding limits the input to the modulus size in bytes minus 11, e.g. 245
            // bytes for a 2048-bit key, well above the 16 to 32 bytes of an AES key.
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            final byte[] encodedKey = cipher.doFinal(secretKey.getEncoded());
            wrappedKey = Base64.encodeToString(encodedKey, Base64.DEFAULT);
        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));
        }

        return wrappedKey;
    }

    public static SecretKey unwrapKey(PrivateKey privateKey, String encryptedKeyStr) {
        SecretKeySpec secretKeySpec = null;

        // Decoding runs outside the try, so a null or malformed Base64 string throws to the caller
        // instead of returning null.
        final byte[] encryptedKey = Base64.decode(encryptedKeyStr, Base64.DEFAULT);

        try {
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            final byte[] encodedKey = cipher.doFinal(encryptedKey);

            // The decrypted bytes are used as the AES key without a length check; a failure in
            // doFinal, such as bad padding, leaves null.
            secretKeySpec = new SecretKeySpec(encodedKey, "AES");
        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));
        }

        return secretKeySpec;
    }

    public static String decryptWithKey(SecretKey aesKey, String encryptedData) {
        String originalString = null;

        // Decoded outside the try, so a null or malformed encryptedData throws; unlike decrypt
        // there is no empty-string check first.
        final byte[] encrypted = Base64.decode(encryptedData, Base64.DEFAULT);

        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(Utils.iv().getBytes()));

            final byte[] decrypted = cipher.doFinal(encrypted);

            // Bytes that are not valid UTF-8 are replaced rather than rejected, while a padding
            // failure in doFinal is caught and gives null.
            originalString = new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));
        }

        return originalString;
    }

    public static String decrypt(String cipherText) {
        String plainText = null;
        // Null or empty input returns null before Base64.decode runs; malformed Base64 still
        // throws, because decoding sits outside the try.
        if (TextUtils.isEmpty(cipherText)) {
            t.a.a.c.e("cipher text null, return plain text null");
            return null;
        }
        byte[] cipertext = Base64.decode(cipherText, Base64.DEFAULT);

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            IvParameterSpec iv = new IvParameterSpec(Utils.iv().getBytes());
            SecretKeySpec key = new SecretKeySpec(Utils.key().getBytes(), "AES");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);

            byte[] text = cipher.doFinal(cipertext);
            plainText = new String(text, StandardCharsets.UTF_8);
        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));
        }
        return plainText;
    }
}

/*
 * Builds a TLS socket factory for mutual authentication from two files in the app's cache
 * directory: a CA certificate that becomes the only trusted root, and a PKCS12 client key store
 * unlocked with the given password. Both files must already exist there when getSocketFactory is
 * called, or the FileInputStream constructor throws. bytesToHex is a separate helper that renders
 * bytes as lowercase hex.
 */
package com.jalbebex.sdk.mqtt;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtil {

    public static final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

    /**
     * Each byte becomes two characters, high nibble first. Masking with 0xFF maps a negative byte
     * into 0..255, so the shift yields a valid table index. For example, byte -81 masks to 175;
     * 175 >>> 4 = 10 gives 'a' and 175 & 0x0F = 15 gives 'f', producing "af". An empty array
     * returns an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static SSLSocketFactory getSocketFactory(final Context context, String password) throws IOException, CertificateException,
            NoSuchAlgorithmException, KeyStoreException, KeyManagementException, UnrecoverableKeyException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        Certificate ca;
        try (FileInputStream fis = new FileInputStream(new File(context.getCacheDir(), "ca.cer"))) {
            ca = cf.generateCertificate(fis);
            System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
        }


        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with a null stream creates an empty key store, so the CA entry added next is its
        // only certificate.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca-certificate", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
        trustManagerFactory.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        try (FileInputStream is = new FileInputStream(new File(context.getCacheDir(), "client_p12.p12"))) {
            KeyStore keyStoree = KeyStore.getInstance("PKCS12");
            // The same password opens the PKCS12 file here and unlocks the private key inside it
            // in kmf.init below.
            keyStoree.load(is, password.toCharArray());
            // Create a KeyManagerFactory for the client's certificate
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStoree, password.toCharArray());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing null as the SecureRandom lets the SSLContext use its default source of
            // randomness.
            sslContext.init(kmf.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        }
    }
}

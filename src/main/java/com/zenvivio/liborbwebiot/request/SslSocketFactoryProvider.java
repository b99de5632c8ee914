/*
 * Builds a TLS socket factory whose certificate checks go through DelegatingTrustManager. That
 * manager keeps the platform's default X.509 trust manager and adds its own input checks in front
 * of it. Because createSocketFactory constructs the manager, a missing default trust manager shows
 * up as a null factory rather than an exception. HostnameWhitelistVerifier is a separate hostname
 * check a caller can attach to a connection; nothing in this class wires it to the factory.
 */
package com.zenvivio.liborbwebiot.request;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslSocketFactoryProvider {

    /**
     * Returns null instead of throwing when TLS is unavailable or the trust manager constructor
     * fails, so callers must check the result. The null key manager argument means no client
     * certificate is offered.
     */
    public static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory ret;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new DelegatingTrustManager()}, new SecureRandom());
            ret = sc.getSocketFactory();
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

    public static class HostnameWhitelistVerifier implements HostnameVerifier {
        /**
         * Matching is by suffix: for example, api.iotvendor.example ends with the first entry and
         * is accepted, while a host ending in none of the three is rejected.
         */
        public static final String[] trustedDomains = {"iotvendor.example", "iotvendor-cn.example", "iotcloud.example"};

        @Override
        public boolean verify(String hostname, SSLSession sslSession) {
            boolean trusted = false;

            for (String trustedDomain : trustedDomains) {
                if (hostname.endsWith(trustedDomain)) {
                    trusted = true;
                    break;
                }
            }

            return trusted;
        }
    }


    public static class DelegatingTrustManager implements X509TrustManager {
        public X509TrustManager delegate;

        /**
         * Initialising the factory with a null KeyStore makes it use the platform's default trust
         * store. The first X509TrustManager it returns becomes the delegate; if there is none the
         * constructor throws, which createSocketFactory turns into a null result.
         */
        public DelegatingTrustManager() throws Exception {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init((KeyStore) null);
            TrustManager[] trusts = tmf.getTrustManagers();
            for (int i = 0; i < trusts.length; i++) {
                if (trusts[i] instanceof X509TrustManager) {
                    delegate = (X509TrustManager) trusts[i];
                    return;
                }
            }
            throw new Exception("Couldn't initialize");
        }

        /**
         * Rejects, in this order, a null array and then an empty array with unchecked
         * IllegalArgumentException. It then rejects any authType other than RSA, ECDHE_RSA or
         * GENERIC (compared ignoring case, and null included) with CertificateException. Only
         * after that does the default trust manager judge the chain, and any exception it throws
         * is wrapped in CertificateException.
         */
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            if (x509Certificates == null) {
                throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
            }
            if (x509Certificates.length > 0) {
                if (authType == null || (!authType.equalsIgnoreCase("RSA") && !authType.equalsIgnoreCase("ECDHE_RSA") && !authType.equalsIgnoreCase("GENERIC"))) {
                    throw new CertificateException("checkServerTrusted: AuthType is not support : " + authType);
                }
                try {
                    delegate.checkClientTrusted(x509Certificates, authType);
                } catch (Exception ex) {
                    throw new CertificateException(ex);
                }
            } else {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }
        }

        /**
         * Applies the same null, empty and authType checks as checkClientTrusted before
         * delegating. Here only CertificateException from the delegate is caught and rewrapped, so
         * other exceptions pass through unchanged.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            if (x509Certificates == null) {
                throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
            }
            if (x509Certificates.length > 0) {
                if (authType == null || (!authType.equalsIgnoreCase("RSA") && !authType.equalsIgnoreCase("ECDHE_RSA") && !authType.equalsIgnoreCase("GENERIC"))) {
                    throw new CertificateException("checkServerTrusted: AuthType is not support : " + authType);
                }

                try {
                    delegate.checkServerTrusted(x509Certificates, authType);
                } catch (CertificateException e) {
                    throw new CertificateException(e);
                }
            } else {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }
        }

        /**
         * Reports whatever issuers the default trust manager accepts.
         */
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
}

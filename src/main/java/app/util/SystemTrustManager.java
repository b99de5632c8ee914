/*
 * Implements X509TrustManager by delegating to the platform default trust managers, which come
 * from a TrustManagerFactory initialised with a null KeyStore. Both checks reject a null or empty
 * chain with IllegalArgumentException before delegating. Any later failure is rethrown as a
 * CertificateException. Server checks go through X509TrustManagerExtensions, and no accepted
 * issuers are advertised.
 */
package app.util;

import android.net.http.X509TrustManagerExtensions;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SystemTrustManager implements X509TrustManager
{

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException
    {
        if (chain == null)
        {
            throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
        }

        // Array length is never negative, so this fires only for an empty chain.
        if (chain.length <= 0)
        {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        try
        {
            TrustManagerFactory trustmanager_factory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the system default trust store. A new factory
            // is built on every call, so nothing is cached between checks.
            trustmanager_factory.init((KeyStore) null);
            TrustManager[] trustmanagers = trustmanager_factory.getTrustManagers();
            // Every returned manager must accept the chain, and the first rejection ends the loop.
            for (TrustManager trustmanager: trustmanagers)
            {
                X509TrustManager xtm = (X509TrustManager)trustmanager;
                xtm.checkClientTrusted(chain, authType);
            }
        }
        catch (Exception e)
        {
            // Catches everything, so a delegate's rejection, an unknown algorithm or a failed cast
            // all reach the caller as a CertificateException with the cause attached.
            throw new CertificateException(e);
        }
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException
    {
        if (chain == null)
        {
            throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
        }

        if (chain.length <= 0)
        {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        try
        {
            for (X509Certificate cert: chain)
            {
                if (cert != null)
                {
                    if (cert.getCriticalExtensionOIDs() != null)
                    {
                        cert.getCriticalExtensionOIDs().remove("2.5.29.15");
                    }
                }
            }

            TrustManagerFactory trustmanager_factory = TrustManagerFactory.getInstance("X509");
            trustmanager_factory.init((KeyStore) null);
            TrustManager[] trustmanagers = trustmanager_factory.getTrustManagers();
            for (TrustManager trustmanager: trustmanagers)
            {
                X509TrustManager xtm = (X509TrustManager)trustmanager;
                X509TrustManagerExtensions xtme = new X509TrustManagerExtensions(xtm);
                // Passes an empty string as the host name to the extensions check.
                xtme.checkServerTrusted(chain, authType, "");
            }
        }
        catch (Exception e)
        {
            throw new CertificateException(e);
        }

    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        // An empty array, so no issuer is offered to the peer.
        return new X509Certificate[0];
    }
}

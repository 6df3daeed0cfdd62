/*
 * Builds TLS trust material for the HTTP client. defaultTrustManager hands each server-chain check
 * to the platform's default X509 trust manager, which it fetches anew on every check, so the
 * device's installed roots decide. createTrustManagers instead returns trust managers anchored
 * only in the certificates supplied as streams, or null. SslConfig only pairs a socket factory
 * with its trust manager.
 */
package com.talrivel.magicsound.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SslHelper {

    // 服务端证书交由系统默认信任库校验
    public static X509TrustManager defaultTrustManager = new X509TrustManager() {
        @Override public final void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override public final void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // A CertificateException from the lookup or from the check propagates and aborts the
            // handshake.
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[] {};
        }
    };

    public static final class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    // 获取系统默认的X509TrustManager
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping the error keeps CertificateException, the type checkServerTrusted declares,
            // as the only type thrown.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        if (certificates.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // 创建一个默认类型的KeyStore，存储我们信任的证书
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // A keystore must be loaded before entries can be added, and load(null) starts it
                // empty.
                keyStore.load(null);

                int index = 0;
                for (InputStream certStream : certificates) {
                    // Aliases are the positions 0, 1, 2 and so on, so no certificate overwrites
                    // another.
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certStream));

                    try {
                        // Each stream is closed here after parsing, so callers must not reuse
                        // them.
                        if (certStream != null) {
                            certStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // 创建一个默认类型的TrustManagerFactory
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // 用我们之前的keyStore实例初始化TrustManagerFactory,这样tmf就会信任keyStore中的证书
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                // A malformed certificate or any other failure is printed, and the method falls
                // through to return null.
                e.printStackTrace();
            }
        }
        // Null means no certificates were given or building failed, so callers must check before
        // use.
        return null;
    }
}

/*
 * Builds an SSLSocketFactory paired with the X509TrustManager used to initialise it, from optional
 * inputs: a caller trust manager, a BKS client key store with its password, or trusted certificate
 * streams. Every public overload funnels into getSslSocketFactoryBase. That method turns these
 * inputs into key and trust managers, picks one trust manager and initialises a TLS SSLContext,
 * falling back to the platform default trust.
 */
package com.common.frame.net

import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpsUtil {
    // Chains are checked by the system's trust manager.
    var SystemTrustManager: X509TrustManager = object : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) { defaultTrustManager()!!.checkClientTrusted(chain, authType) }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) { defaultTrustManager()!!.checkServerTrusted(chain, authType) }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager()!!.acceptedIssuers
        }
    }
    var SystemHostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    /**
     * Holds the socket factory together with the exact trust manager used to build it, so a caller
     * can hand both on together.
     */
    class SSLParams {
        var sslSocketFactory: SSLSocketFactory
        var trustManager: X509TrustManager

        constructor(sslSocketFactory: SSLSocketFactory, trustManager: X509TrustManager) {
            this.sslSocketFactory = sslSocketFactory
            this.trustManager = trustManager
        }
    }


    /**
     * 选择要使用的TrustManager
     */
    private fun chooseTrustManager(trustManagers: Array<TrustManager>): X509TrustManager?{
        for (trustManager in trustManagers) {
            if (trustManager is X509TrustManager) {
                return trustManager
            }
        }
        return null
    }

    /**
     * 系统默认的TrustManager
     */
    private fun defaultTrustManager(): X509TrustManager? {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted CA store.
        factory.init(null as KeyStore?)
        return chooseTrustManager(factory.trustManagers)
    }

    private fun getSslSocketFactoryBase(
        trustManager: X509TrustManager? = null,
        bksFile: InputStream? = null,
        password: String? = null,
        vararg certificates: InputStream?): SSLParams?{
        var sslParams: SSLParams? = null
        try {
            val keyManagers = prepareKeyManager(bksFile, password)
            val trustManagers = prepareTrustManager(*certificates)
            // Precedence: an explicit trustManager wins, then the first X509 manager built from
            // the certificates, then the platform default. If this still yields null, the whole
            // call returns null.
            val realTrustManager: X509TrustManager = when{
                trustManager != null -> {
                    trustManager
                }
                trustManagers != null -> {
                    chooseTrustManager(trustManagers) ?: defaultTrustManager()
                }
                else -> {
                    defaultTrustManager()
                }
            } ?: return null
            val sslContext = SSLContext.getInstance("TLS")
            // A null key manager array means no client certificate is offered. The null
            // SecureRandom lets the context pick its default source.
            sslContext.init(keyManagers, arrayOf(realTrustManager), null)
            val sslSocketFactory = sslContext.socketFactory
            sslParams = SSLParams(sslSocketFactory, realTrustManager)
        } catch (_: NoSuchAlgorithmException) { } catch (_: KeyManagementException) { } catch (_: KeyStoreException) { }
        return sslParams
    }

    /**
     * @param bks Https双向验证证书（bks格式）
     * @param password bks证书密码
     */
    private fun prepareKeyManager(
        bks: InputStream?,
        password: String?
    ):Array<KeyManager>?{
        // Both the stream and the password are required. The same password unlocks the BKS store
        // and, in the init call below, its private keys.
        if (bks == null || password == null) return null
        return try {
            val clientKeyStore = KeyStore.getInstance("BKS")
            clientKeyStore.load(bks,password.toCharArray())

            val keyManagerFactory = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(clientKeyStore, password.toCharArray())
            keyManagerFactory.keyManagers
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * @param certificates Https验证证书（可信任）
     */
    private fun prepareTrustManager(vararg certificates: InputStream?):Array<TrustManager>?{
        // An empty vararg, as from the no-argument overload, yields null, so the base method falls
        // back to the default trust manager.
        if (certificates.isEmpty()) return null
        return try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty store, so the resulting trust manager accepts
            // only the supplied certificates and not the system CAs.
            trustKeyStore.load(null)
            for (index in certificates.indices) {
                val certificate = certificates[index]
                // Aliases are the vararg indices, so three streams are stored under "0", "1" and
                // "2", which keeps the entries distinct.
                val certificateAlias = index.toString()
                trustKeyStore
                    .setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate))
                if (certificate != null) {
                    try {
                        certificate.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(trustKeyStore)
            trustManagerFactory.trustManagers
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getSslSocketFactory(): SSLParams?{
        return getSslSocketFactoryBase()
    }

    fun getSslSocketFactory( vararg certificates: InputStream): SSLParams?{
        return getSslSocketFactoryBase(null, null, null, *certificates)
    }

    fun getSslSocketFactory(trustManager: X509TrustManager?): SSLParams?{
        return getSslSocketFactoryBase(trustManager)
    }

    fun getSslSocketFactory(bksFile: InputStream?, password: String?, trustManager: X509TrustManager?): SSLParams?{
        return getSslSocketFactoryBase(trustManager, bksFile, password)
    }

    fun getSslSocketFactory(
        bksFile: InputStream?,
        password: String?,
        vararg certificates: InputStream?): SSLParams?{
        return getSslSocketFactoryBase(null, bksFile, password, *certificates)
    }
}

/*
 * Builds SSLContext instances for a requested protocol, and optionally a provider, that accept any
 * certificate chain. Each getInstance overload takes a fresh context from SSLContext.getInstance
 * and passes it through init. init installs a single trust manager whose checks do nothing, and
 * leaves key managers and the random source to the platform defaults.
 */
package com.jalbetro.allremotetv.samsung

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.Provider
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * SSL context that trusts anyone.
 */
object NaiveSSLContext {
    @Throws(NoSuchAlgorithmException::class)
    fun getInstance(protocol: String?): SSLContext {
        return init(SSLContext.getInstance(protocol))
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getInstance(protocol: String?, provider: Provider?): SSLContext {
        return init(SSLContext.getInstance(protocol, provider))
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun getInstance(protocol: String?, provider: String?): SSLContext {
        return init(SSLContext.getInstance(protocol, provider))
    }

    /**
     * A KeyManagementException from context.init is rethrown unchecked, so callers only see the
     * checked exceptions declared on getInstance.
     */
    private fun init(context: SSLContext): SSLContext {
        try {
            context.init(null, arrayOf<TrustManager>(NaiveTrustManager()), null)
        } catch (e: KeyManagementException) {
            throw RuntimeException("Failed to initialize an SSLContext.", e)
        }
        return context
    }

    /**
     * Both check methods return without throwing, which is how a trust manager accepts a chain;
     * getAcceptedIssuers returns null rather than an empty array.
     */
    private class NaiveTrustManager : X509TrustManager {
        override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
        }

        override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate>? {
            return null
        }
    }
}

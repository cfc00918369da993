/*
 * Builds the OkHttpClient supplied through Dagger, configured from TestParameters and the app
 * context. Every client gets fixed timeouts, a small connection pool, redirects turned off, a
 * user-agent interceptor and a logging interceptor. Dev hosts also swap in trust managers and a
 * hostname verifier from the http package.
 */
package ru.evtatia.sdk.kassa.payments.di

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters

internal class t(
    @JvmField val a: s,
    @JvmField val b_3: Provider<Context>,
    @JvmField val c_3: Provider<TestParameters>
) : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        val context = b_3.get()
        val testParameters = c_3.get()
        val showLogs = testParameters.showLogs
        val isDevHost = testParameters.hostParameters.isDevHost
        // Read and connect waits are capped at 30 seconds, and the pool keeps at most 4 idle
        // connections for up to 10 minutes. Both redirect flags are off, so 3xx responses reach
        // callers unchanged.
        val builder = OkHttpClient.Builder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(4, 10L, TimeUnit.MINUTES))
            .followSslRedirects(false)
            .followRedirects(false)
        // Dev hosts use the SDK's own trust managers and hostname verifier
        if (isDevHost) {
            val trustManagers = ru.evtatia.sdk.kassa.payments.http.c.a
            val sslContext = SSLContext.getInstance("SSL").apply { init(null, trustManagers, SecureRandom()) }
            // Casts the first trust manager to X509TrustManager, so the array from c.a must be
            // non-empty and hold that type first, or an index error or ClassCastException follows.
            builder.sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
            builder.hostnameVerifier(ru.evtatia.sdk.kassa.payments.http.b.a)
        }
        // The ym_isTablet resource picks the device word that ends the user agent.
        val deviceType = if (context.resources.getBoolean(R.bool.ym_isTablet)) "tablet" else "smartphone"
        // For example, Android 13 on a phone gives a string ending in "Android/13 smartphone".
        val userAgent = "YooKassa.SDK.Client.Android/6.4.5 Android/${Build.VERSION.RELEASE} $deviceType"
        builder.addInterceptor(ru.evtatia.sdk.kassa.payments.http.d(userAgent))
        // Kotlin applies the infix and before !=, so this is true only when the debuggable flag is
        // set.
        val isBuildDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // Full bodies are logged only when the build is debuggable and showLogs is true; any other
        // combination logs nothing.
        val level = if (isBuildDebug && showLogs) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        // The logger is added after d, so it sees each request after d has run.
        return Preconditions.checkNotNullFromProvides(
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(level)).build()
        )
    }
}

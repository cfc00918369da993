/*
 * Supplies an a_2 instance through Dagger, built over a file named bc.keystore with a password
 * tied to this device and app. The first call derives the password from the Android ID and a
 * SHA-256 hash of the app's signing certificates. The result is cached in a static field on
 * checkoutParameters.a_2, so later calls skip the derivation and reuse the same value.
 */
package ru.evtatia.sdk.kassa.payments.di

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Base64
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.nio.ByteBuffer
import java.security.MessageDigest
import javax.inject.Provider
import ru.evtatia.sdk.kassa.payments.metrics.r
import ru.evtatia.sdk.kassa.payments.secure.a_2

internal class f1(
    @JvmField val a: y0,
    @JvmField val b: Provider<Context>,
    @JvmField val c: Provider<r>
) : Factory<a_2> {
    override fun get(): a_2 {
        val context = b.get()
        val errorReporter = c.get()
        // The keystore password is derived once from the Android ID and the app's signing fingerprint
        if (ru.evtatia.sdk.kassa.payments.checkoutParameters.a_2.a == null) {
            // The Android ID at the start of the string makes the password differ between devices.
            val builder = StringBuilder(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            val signatures = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
            val fingerprints = signatures.map { it.toByteArray() }
            // Throws IllegalStateException when the package reports no signatures, so no password
            // is ever built without a fingerprint.
            check(fingerprints.isNotEmpty())
            val buffer = ByteBuffer.allocate(fingerprints.sumOf { it.size })
            fingerprints.forEach { buffer.put(it) }
            val digest = MessageDigest.getInstance("SHA-256").digest(buffer.array()).takeIf { it.isNotEmpty() }
            // Base64.DEFAULT ends the text with a line break, and that break becomes part of the
            // hashed string, so changing this flag changes every derived password.
            val fingerprint = digest?.let { Base64.encodeToString(it, Base64.DEFAULT) } ?: "unknown"
            if (fingerprint.isNotEmpty()) {
                builder.append(':').append(fingerprint)
            }
            // Hashes "androidId:fingerprint" a second time and stores the 32-byte digest as 44
            // Base64 characters with no line breaks.
            ru.evtatia.sdk.kassa.payments.checkoutParameters.a_2.a = Base64.encodeToString(
                MessageDigest.getInstance("SHA-256").digest(builder.toString().toByteArray(Charsets.UTF_8)),
                Base64.NO_WRAP
            )
        }
        val password = ru.evtatia.sdk.kassa.payments.checkoutParameters.a_2.a
            ?: throw UninitializedPropertyAccessException("lateinit property password has not been initialized")
        // Passes the fixed name bc.keystore, the cached password and the reporter from c into a
        // new a_2.
        return Preconditions.checkNotNullFromProvides(a_2(context, "bc.keystore", password, errorReporter))
    }
}

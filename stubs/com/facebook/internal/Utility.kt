// Stands for the Facebook SDK's utilities (com.facebook.internal.Utility): the app's name, as its
// launcher label, and a digest of bytes (hashWithAlgorithm).
package com.facebook.internal

import android.content.Context

object Utility {
    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /** [bytes]' digest by [algorithm] (e.g. MD5) in lower-case hex; null when there is no such algorithm. */
    @JvmStatic
    fun hashWithAlgorithm(algorithm: String, bytes: ByteArray): String? = try {
        java.security.MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: java.security.NoSuchAlgorithmException) {
        null
    }
}

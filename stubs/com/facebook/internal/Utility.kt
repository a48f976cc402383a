// Stands for the Facebook SDK's utilities (com.facebook.internal.Utility): the app's name, as its
// launcher label, and a digest of bytes (hashWithAlgorithm).
package com.facebook.internal

import android.content.Context
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Utility {
    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /** [bytes]' digest by [algorithm] (e.g. MD5) in lower-case hex; null when there is no such algorithm. */
    @JvmStatic
    fun hashWithAlgorithm(algorithm: String, bytes: ByteArray): String? = try {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}

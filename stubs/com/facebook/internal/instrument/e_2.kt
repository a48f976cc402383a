// Stands for the Facebook SDK's instrument utility (com.facebook.internal.instrument.InstrumentUtility)
// under its shortened name: g writes a report file into the SDK's instrument folder (in the app's cache).
package com.facebook.internal.instrument

import com.facebook.FacebookSdk
import java.io.File

object e_2 {
    @JvmStatic
    fun g(fileName: String, content: String) {
        val dir = File(FacebookSdk.getApplicationContext().cacheDir, "instrument")
        dir.mkdirs()
        File(dir, fileName).writeText(content)
    }
}

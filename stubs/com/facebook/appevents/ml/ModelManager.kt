// Stands for the Facebook SDK's on-device model manager (com.facebook.appevents.ml.ModelManager): no
// models are served here, so enabling it only records that it is on.
package com.facebook.appevents.ml

object ModelManager {
    @Volatile
    @JvmField
    var enabled = false
}

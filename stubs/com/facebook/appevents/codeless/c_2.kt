// Stands for the Facebook SDK's codeless manager (com.facebook.appevents.codeless, shortened c_2): a() is the device
// session id (made once), g whether app indexing is on, e the session id kept, d the view indexer (g) whose c() schedules
// indexing, h whether a session check runs.
package com.facebook.appevents.codeless

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object c_2 {
    @JvmField
    val g = AtomicBoolean(false)

    @JvmField
    var e: String? = null

    @JvmField
    var d: g? = null

    @JvmField
    var h = false

    @JvmStatic
    fun a(): String {
        val id = e ?: UUID.randomUUID().toString()
        e = id
        return id
    }
}

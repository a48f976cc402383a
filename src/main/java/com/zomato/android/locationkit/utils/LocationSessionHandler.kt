package com.zomato.android.locationkit.utils

import java.util.UUID

/** The id of the user's current location flow, sent with location events so they can be tied together. */
object LocationSessionHandler {
    private var sessionId: String? = null

    /** The current session's id; the first call starts the session. */
    @JvmStatic
    fun getSessionId(): String = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }
}

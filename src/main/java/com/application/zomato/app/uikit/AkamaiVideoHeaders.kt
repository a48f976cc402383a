/*
 * Supplies the video player with the app's user agent and with a header map that forwards one flag
 * from the shared network headers.
 */
package com.application.zomato.app.uikit

import com.application.zomato.network.NetworkConstants
import com.zomato.commons.network.NetworkHeaders
import com.zomato.ui.atomiclib.utils.video.toro.VideoHeadersProvider

object AkamaiVideoHeaders : VideoHeadersProvider {
    override fun getUserAgent(): String = NetworkConstants.userAgent

    override fun getHeaders(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        val headersProvider: Map<String, String>? = NetworkHeaders.headers
        // The flag is copied only when present, so the new map returned on each call is empty if
        // the shared headers are null or lack the key.
        val isAkamaiVideoOptimisationEnabled: String? =
            headersProvider?.get("is-akamai-video-optimisation-enabled") as String?
        isAkamaiVideoOptimisationEnabled?.let {
            hashMap["is-akamai-video-optimisation-enabled"] = it
        }
        return hashMap
    }
}

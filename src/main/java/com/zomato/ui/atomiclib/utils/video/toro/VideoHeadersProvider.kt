package com.zomato.ui.atomiclib.utils.video.toro

/**
 * Gives the video player the user agent and extra HTTP headers of its media requests.
 */
interface VideoHeadersProvider {
    fun getUserAgent(): String

    fun getHeaders(): HashMap<String, String>
}

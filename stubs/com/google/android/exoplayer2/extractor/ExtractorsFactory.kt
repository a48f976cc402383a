// Stands for ExoPlayer's ExtractorsFactory: the extractors the player tries on a stream, in order.
package com.google.android.exoplayer2.extractor

import android.net.Uri

interface ExtractorsFactory {
    fun createExtractors(): Array<Extractor>

    /** The extractors for a stream at [uri] that answered with [responseHeaders]; by default the same set. */
    fun createExtractors(uri: Uri?, responseHeaders: MutableMap<String, MutableList<String>>?): Array<Extractor> =
        createExtractors()
}

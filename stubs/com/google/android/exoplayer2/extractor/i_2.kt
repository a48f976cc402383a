// Stands for ExoPlayer's ExtractorsFactory under its shortened name (com.google.android.exoplayer2.extractor.i_2):
// d gives the extractors to try on a stream at a URI that answered with the given headers.
package com.google.android.exoplayer2.extractor

import android.net.Uri

fun interface i_2 {
    fun d(uri: Uri, responseHeaders: Map<String, List<String>>): Array<e_2>
}

// Stands for ExoPlayer's DataSpec: where a data source reads ([uri]) and the HTTP headers it sends;
// [c] is its withAdditionalHeaders under the shortened name; [h] its cache key and [a] its uri (shortened).
package com.google.android.exoplayer2.upstream

import android.net.Uri

class DataSpec(val uri: Uri, val httpRequestHeaders: Map<String, String> = emptyMap(), val h: String? = null) {
    val a: Uri get() = uri

    /** A copy that also sends [additionalHeaders] (they win over headers of the same name). */
    fun c(additionalHeaders: Map<String, String>): DataSpec = DataSpec(uri, httpRequestHeaders + additionalHeaders, h)
}

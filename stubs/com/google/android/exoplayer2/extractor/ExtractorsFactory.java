// Stands for ExoPlayer's ExtractorsFactory: the extractors the player tries on a stream, in order.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    /** The extractors for a stream at [uri] that answered with [responseHeaders]; by default the same set. */
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}

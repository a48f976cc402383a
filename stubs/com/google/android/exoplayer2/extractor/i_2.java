// Stands for ExoPlayer's ExtractorsFactory under its shortened name (com.google.android.exoplayer2.extractor.i_2):
// d gives the extractors to try on a stream at a URI that answered with the given headers.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import java.util.List;
import java.util.Map;

public interface i_2 {
    Extractor[] d(Uri uri, Map<String, List<String>> responseHeaders);
}

// Stands for ExoPlayer's DefaultMediaSourceFactory under its shortened name: b_2 is its extractor of
// subtitles of an unknown [format] (UnknownSubtitlesExtractor), which passes them on undecoded.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.Extractor

class m {
    class b_2(val format: Format) : Extractor
}

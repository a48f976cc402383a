// Stands for ExoPlayer's SubtitleExtractor under its shortened name: reads a subtitle stream of
// [format] with [decoder].
package com.google.android.exoplayer2.text

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.Extractor

class g_2(val decoder: f_2.SubtitleDecoder, val format: Format) : Extractor

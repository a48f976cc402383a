// Stands for ExoPlayer's Mp4Extractor: the extractor of MP4 streams.
package com.google.android.exoplayer2.extractor.mp4

import com.google.android.exoplayer2.extractor.Extractor

class Mp4Extractor : Extractor

// Stands for ExoPlayer's FlvExtractor: the extractor of FLV streams.
package com.google.android.exoplayer2.extractor.flv

import com.google.android.exoplayer2.extractor.Extractor

class FlvExtractor : Extractor

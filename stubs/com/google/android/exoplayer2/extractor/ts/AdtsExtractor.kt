// Stands for ExoPlayer's AdtsExtractor: the extractor of ADTS (AAC) streams.
package com.google.android.exoplayer2.extractor.ts

import com.google.android.exoplayer2.extractor.Extractor

class AdtsExtractor : Extractor

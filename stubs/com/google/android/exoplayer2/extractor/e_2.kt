// ExoPlayer's Extractor under its shortened name (com.google.android.exoplayer2.extractor.e_2).
package com.google.android.exoplayer2.extractor

typealias e_2 = Extractor

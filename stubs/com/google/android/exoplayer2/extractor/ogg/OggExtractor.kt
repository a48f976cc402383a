// Stands for ExoPlayer's OggExtractor: the extractor of Ogg streams.
package com.google.android.exoplayer2.extractor.ogg

import com.google.android.exoplayer2.extractor.Extractor

class OggExtractor : Extractor

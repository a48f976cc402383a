// Stands for ExoPlayer's decoder counters (com.google.android.exoplayer2.decoder.DecoderCounters).
package com.google.android.exoplayer2.decoder

class DecoderCounters

// Stands for ExoPlayer's Extractor (com.google.android.exoplayer2.extractor.Extractor): parses one
// container format; the app only hands extractors to the player.
package com.google.android.exoplayer2.extractor

interface Extractor

// Stands for ExoPlayer's timed metadata (com.google.android.exoplayer2.metadata.Metadata): its entries.
package com.google.android.exoplayer2.metadata

class Metadata(@JvmField val entries: List<Any>)

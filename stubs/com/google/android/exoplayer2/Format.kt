// Stands for ExoPlayer's media format (com.google.android.exoplayer2.Format): its id and MIME type.
package com.google.android.exoplayer2

class Format(@JvmField val id: String? = null, @JvmField val sampleMimeType: String? = null)

// Stands for ExoPlayer's media metadata (com.google.android.exoplayer2.MediaMetadata): the title of what plays.
package com.google.android.exoplayer2

class MediaMetadata(@JvmField val title: CharSequence? = null)

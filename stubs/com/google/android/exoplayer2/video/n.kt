// Stands for ExoPlayer's video size (shortened name n in video): width and height in pixels.
package com.google.android.exoplayer2.video

class n(@JvmField val width: Int, @JvmField val height: Int)

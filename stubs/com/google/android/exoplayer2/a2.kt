// Stands for ExoPlayer's playback parameters under the shortened name a2: speed and pitch.
package com.google.android.exoplayer2

class a2(@JvmField val speed: Float, @JvmField val pitch: Float)

// Stands for ExoPlayer's audio attributes (com.google.android.exoplayer2.audio.AudioAttributes): usage and content type.
package com.google.android.exoplayer2.audio

class AudioAttributes(@JvmField val usage: Int, @JvmField val contentType: Int) {
    /** [contentType] under its shortened name (1: speech). */
    val a: Int get() = contentType
}

// Stands for ExoPlayer's constants class C: the value for an unknown time.
package com.google.android.exoplayer2

object C {
    const val TIME_UNSET = Long.MIN_VALUE + 1
}

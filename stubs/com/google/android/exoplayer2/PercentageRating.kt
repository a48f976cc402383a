// Stands for ExoPlayer's PercentageRating: a rating as a percentage, unset (-1) when made without one;
// d is the bundle key of the percentage.
package com.google.android.exoplayer2

class PercentageRating() : p1() {
    var percent = -1f
        private set

    constructor(percent: Float) : this() {
        this.percent = percent
    }

    companion object {
        @JvmField
        val d: String = Integer.toString(1, Character.MAX_RADIX)
    }
}

// Stands for ExoPlayer's Rating under its shortened name (com.google.android.exoplayer2.p1): a is the
// bundle key of a rating's type (1 for a percentage).
package com.google.android.exoplayer2

abstract class p1 : h_2 {
    companion object {
        @JvmField
        val a: String = Integer.toString(0, Character.MAX_RADIX)
    }
}

// Stands for ExoPlayer's Assertions: b(expression) throws IllegalArgumentException when it is false.
package com.google.android.exoplayer2.util

object Assertions {
    @JvmStatic
    fun b(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}

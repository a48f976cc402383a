// Stands for ExoPlayer's consumer (com.google.android.exoplayer2.util.Consumer, its shortened name
// h_2): told of one value.
package com.google.android.exoplayer2.util

interface h_2<T> {
    fun accept(t: T)
}

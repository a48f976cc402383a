// Stands for ExoPlayer's Bundleable under its shortened name (com.google.android.exoplayer2.h_2): a_2 is
// its creator, whose f restores one from a Bundle.
package com.google.android.exoplayer2

import android.os.Bundle

interface h_2 {
    fun interface a_2<T : h_2> {
        fun f(bundle: Bundle): T
    }
}

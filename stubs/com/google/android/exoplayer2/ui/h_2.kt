// Stands for ExoPlayer's StyledPlayerControlViewLayoutManager (shortened h_2): the controller's
// bars ([bars]), which its posted steps show (b()) and hide (h()).
package com.google.android.exoplayer2.ui

import android.view.View

class h_2(@JvmField val bars: View) {
    fun b() {
        bars.visibility = View.VISIBLE
    }

    fun h() {
        bars.visibility = View.GONE
    }
}

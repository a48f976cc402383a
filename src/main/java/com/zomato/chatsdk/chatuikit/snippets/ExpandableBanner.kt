package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout

/** A chat banner that a tap expands or collapses. */
class ExpandableBanner(context: Context) : FrameLayout(context) {
    var isExpanded = false

    companion object {
        @JvmStatic
        fun onBannerClicked(banner: ExpandableBanner) {
            banner.isExpanded = !banner.isExpanded
        }
    }
}

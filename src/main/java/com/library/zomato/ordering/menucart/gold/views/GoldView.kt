package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.widget.FrameLayout

/** The menu's Gold toggle; a tap runs [onGoldClick] after [clickDelay] ms (the press animation). */
class GoldView(context: Context) : FrameLayout(context) {
    var clickDelay: Long = 0
    var onGoldClick: (() -> Unit)? = null
}

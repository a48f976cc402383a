package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.init.CommonsKitHolder

/** The strip at the bottom of home that shows a live order or a saved cart; its action opens [deeplink]. */
class AeroBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var deeplink: String? = null

    fun onAerobarAction() {
        deeplink?.let { CommonsKitHolder.communicator.openDeeplink(context, it) }
    }
}

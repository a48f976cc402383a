package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The quick-delivery order's tracking page view; its action button's tap goes to [listener]. */
class QuickDeliveryCrystalPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var listener: Listener? = null

    interface Listener {
        fun onActionClicked()
    }
}

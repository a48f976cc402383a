package com.zomato.arkit.baseHelpers

import android.view.View

/** Shows menu items in AR; the one AR view on screen is shared by all helpers ([arView]). */
class ArThreeDViewHelper {
    companion object {
        @JvmStatic
        var arView: View? = null
    }
}

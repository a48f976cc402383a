package com.zomato.arkit.baseHelpers

import android.view.View
import java.util.UUID

/** Shows menu items in AR; the one AR view on screen is shared by all helpers ([arView]). */
class ArThreeDViewHelper {
    /** The 3D model shown, and the id of this showing of it (sent with the AR view's events). */
    var modelId: String? = null
    var uuid: String? = null

    companion object {
        @JvmStatic
        var arView: View? = null

        /** The AR session of this app run (its events name it). */
        @JvmStatic
        val arSessionId: UUID = UUID.randomUUID()
    }
}

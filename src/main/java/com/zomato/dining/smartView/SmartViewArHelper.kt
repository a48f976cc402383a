package com.zomato.dining.smartView

import com.google.ar.sceneform.ArNode
import com.google.ar.sceneform.ArSceneView

/** The smart (AR) view of a dining page; [arController] runs its AR scene. */
class SmartViewArHelper(val arController: ArController) {
    /** Runs the AR scene; [refresh] draws it again from the current camera frame. */
    interface ArController {
        fun refresh()
    }

    /** Hears of the AR errors that the page shows, such as too little light. */
    interface Interactions {
        fun onLowLightDetected()
    }

    var mInteractions: Interactions? = null

    /** The AR scene's view. */
    lateinit var sceneView: ArSceneView

    /** The id of the AR error shown (e.g. "error_anchor_out_of_view"); a tap on its button handles it. */
    var bId: String? = null

    /** The node placed where the world was hit, and the time of the frame the scene was reset at. */
    var mWorldNode: ArNode? = null
    var currentFrameTimeNanos: Long? = null
}

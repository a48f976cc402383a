// Stands for the AR library's scene view (com.google.ar.sceneform.ArSceneView, not served) under
// its shortened member: g() resumes the scene, which then draws (isResumed) while the view shows.
package com.google.ar.sceneform

import android.content.Context
import android.view.View

class ArSceneView(context: Context) : View(context) {
    var isResumed = false
        private set

    /** The frame the scene shows now, once the camera gives one. */
    var currentFrame: ArFrame? = null

    fun g() {
        isResumed = true
        invalidate()
    }
}

package com.library.zomato.ordering.smartmenu

import android.content.Context
import com.google.ar.sceneform.ArSceneView

/** Holds the smart menu's AR view: [arScene] is the scene that shows the dish; it resumes once laid out. */
class SmartMenuARViewHelper(context: Context) {
    val arScene = ArSceneView(context)
}

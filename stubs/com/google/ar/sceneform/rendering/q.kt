// Stands for Sceneform's view attachment task (ViewAttachmentManager's add) under its shortened
// names: d the view to show, a the owner view (it must still be attached), b the window manager
// that shows d with the layout params c.
package com.google.ar.sceneform.rendering

import android.view.View
import android.view.WindowManager

class q(
    @JvmField val a: View,
    @JvmField val b: WindowManager,
    @JvmField val c: WindowManager.LayoutParams,
    @JvmField val d: View,
)

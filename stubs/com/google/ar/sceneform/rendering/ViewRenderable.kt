// Stands for Sceneform's ViewRenderable (not served): r is the view it renders; k its attachment
// to a view attachment manager (a), whose f holds the views it keeps on screen; null when detached.
package com.google.ar.sceneform.rendering

import android.view.View

class ViewRenderable(@JvmField val r: View) {
    @JvmField var k: Attachment? = null

    class Attachment(@JvmField val a: Manager)

    class Manager {
        @JvmField val f = LinkedHashSet<View>()
    }
}

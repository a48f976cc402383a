// Stands for the AR library's anchored node (not served) under its shortened members: k0 is its
// anchor, f0 sets it, R0 is the hit it was placed from.
package com.google.ar.sceneform

open class ArNode {
    var k0: Anchor? = null
        private set

    var R0: Any? = null

    fun f0(anchor: Anchor?) {
        k0 = anchor
    }

    class Anchor {
        var isAttached = true
            private set

        fun detach() {
            isAttached = false
        }
    }
}

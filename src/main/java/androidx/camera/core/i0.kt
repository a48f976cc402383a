package androidx.camera.core

import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4

/** A posted action on [target] picked by [kind]: 15 pins the input's label to its top-start corner before it shrinks. */
class i0(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> (target as ZInputTextType4).labelView?.run {
                pivotX = 0f
                pivotY = 0f
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}

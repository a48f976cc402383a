package androidx.camera.core

import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4

/**
 * A posted action on [target] picked by [kind]: 8 gives a resumed customisation sheet back its
 * slide animation (as the first commit's TaskRunnable3 case 8 does), 15 pins the input's label to
 * its top-start corner before it shrinks.
 */
class i0(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (target as com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment).dialog?.window
                ?.setWindowAnimations(com.application.zomato.R.style.Animation_Design_BottomSheetDialog)
            15 -> (target as ZInputTextType4).labelView?.run {
                pivotX = 0f
                pivotY = 0f
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}

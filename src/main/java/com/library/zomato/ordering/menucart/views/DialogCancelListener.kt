/*
 * Reacts to a dialog being cancelled. Kind 0 notifies a gold cart view's listener unless an action
 * was already taken, then stops its animation. Any other kind sets the crystal sheet state's
 * cancelled flag.
 */
package com.library.zomato.ordering.menucart.views

import android.content.DialogInterface
import com.library.zomato.ordering.menucart.gold.views.GoldCartView2
import com.zomato.crystal.util.CrystalSheetState
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2

class DialogCancelListener<T>(val target: T, val kind: Int): DialogInterface.OnCancelListener {
    override fun onCancel(p0: DialogInterface?) {
        when (kind) {
            0 -> {
                val viewHolder = target as GoldCartView2
                if (!viewHolder.isActionTaken) {
                    viewHolder.listener?.onCancelled()
                }
                // The animation is cleared whether or not the listener was notified.
                viewHolder.animatedView.clearAnimation()
            }
            else -> {
                target as CrystalBottomSheetFragmentV2
                CrystalSheetState.isCancelled = true
            }
        }
    }
}

/*
 * Runnable whose constructor fixes kind: kind 0 maps an integer change code onto calls on a
 * controller, and kind 1 passes the code and a saved cart's data to a static listener, with run
 * casting target back to the type that constructor took.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.util.r
import com.library.zomato.ordering.db.SavedCartEntity

class c_2 : Runnable {
    val focusChange: Int
    val target: Any
    val kind: Int

    constructor(state: d_2.a_2, focusChange: Int) {
        kind = 0
        target = state
        this.focusChange = focusChange
    }

    constructor(focusChange: Int, savedCart: SavedCartEntity) {
        kind = 1
        this.focusChange = focusChange
        target = savedCart
    }

    override fun run() {
        when (kind) {
            0 -> {
                val focusChange = focusChange
                val controller = (target as d_2.a_2).`this$0`
                // -3 and -2 share a path: -2 always gets b(0) then d(2), while -3 gets those calls
                // only when attributes exist with a equal to 1, and otherwise just d(3).
                if (focusChange == -3 || focusChange == -2) {
                    if (focusChange != -2) {
                        val attributes: AudioAttributes? = controller.d
                        if (attributes == null || attributes.a != 1) {
                            controller.d(3)
                            return
                        }
                    }
                    controller.b(0)
                    controller.d(2)
                } else if (focusChange == -1) {
                    controller.b(-1)
                    controller.a()
                } else if (focusChange == 1) {
                    controller.d(1)
                    controller.b(1)
                } else {
                    // Any other code, such as 0 or 2, only calls r.g().
                    r.g()
                }
            }
            else -> {
                val savedCart: SavedCartEntity = target as SavedCartEntity
                // Nothing happens when the static listener n.i is null.
                androidx.compose.foundation.text.n.i?.onSavedCartSelected(focusChange, savedCart.cartData)
                return
            }
        }
    }
}

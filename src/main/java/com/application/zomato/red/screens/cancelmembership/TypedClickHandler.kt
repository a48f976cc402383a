package com.application.zomato.red.screens.cancelmembership

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer

/**
 * A click listener shared by several screens; [type] picks what a tap does with [target] and [payload].
 * 14: the dining payment status page's bottom button: the tap is tracked and the button's action runs through the page.
 */
class TypedClickHandler(private val type: Int, private val target: Any?, private val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            14 -> {
                val fragment = target as ZPayDiningStatusFragment
                val button = (payload as ZPayDiningStatusPageBottomContainer?)?.button
                c_2.g?.getTrackingProvider()?.trackClick(button)
                fragment.viewModel?.handleAction(button?.clickAction, null)
            }
        }
    }
}

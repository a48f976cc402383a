/*
 * Passes the floating view's click action to its interaction handler, or null when there is no
 * data. Nothing happens when there is no interaction.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

class FloatingViewClickListener(val floatingView: FloatingViewType1): View.OnClickListener {
    override fun onClick(v: View?) {
        floatingView.interaction?.handleClickAction(floatingView.data?.clickAction)
    }
}

package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** A tap handler that a snippet or overlay carries in its data and sets on its views. */
interface ActionClickListener : View.OnClickListener {
    override fun onClick(view: View)
}

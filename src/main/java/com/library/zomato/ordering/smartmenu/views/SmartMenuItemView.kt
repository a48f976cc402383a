package com.library.zomato.ordering.smartmenu.views

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish of the smart menu; a tap on it tells [listener] with its [data]. */
class SmartMenuItemView(context: Context, val listener: Listener?) : FrameLayout(context) {
    interface Listener {
        fun onItemClicked(data: MenuItemData?)
    }

    var data: MenuItemData? = null

    init {
        setOnClickListener(MultiTargetClickListener(this, 9))
    }
}

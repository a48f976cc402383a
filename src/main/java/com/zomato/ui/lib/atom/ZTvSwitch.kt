package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.mediakit.reviews.views.SnippetClickDispatcher
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SwitchingClickListener

/** Two options side by side, one selected; a tap on the other one selects it and tells [listener] (0 left, 1 right). */
class ZTvSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val leftOption = TextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    val rightOption = TextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    var listener: Listener? = null

    init {
        leftOption.isSelected = true
        rightOption.setOnClickListener(SwitchingClickListener(this, 4))
        leftOption.setOnClickListener(SnippetClickDispatcher(this, 5))
    }

    interface Listener {
        /** [position]: 0 the left option, 1 the right one. */
        fun onOptionSelected(position: Int)
    }
}

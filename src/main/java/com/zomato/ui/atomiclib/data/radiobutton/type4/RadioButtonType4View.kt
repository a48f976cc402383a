package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A radio button row (type 4): a tap anywhere on it taps its [radioButton]. */
class RadioButtonType4View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val radioButton = RadioButton(context).also { addView(it) }

    init {
        setOnClickListener(MultiTargetClickListener(this, 24))
    }
}

package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/** The design system's radio group: one of its [SushiRadioButton]s is checked at a time. */
class SushiRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs)

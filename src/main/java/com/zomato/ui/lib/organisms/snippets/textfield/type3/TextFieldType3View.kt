package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Text field snippet 3. */
class TextFieldType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

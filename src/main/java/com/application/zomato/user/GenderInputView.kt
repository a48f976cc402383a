package com.application.zomato.user

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** The edit-profile page's gender field; as text it is the gender picked. */
class GenderInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs) {
    override fun toString(): String = text.toString()
}

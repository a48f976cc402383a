package com.application.zomato.user.profile.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** The profile header's check-in tag: its text in a rounded box of the tag's colour. */
class CheckInTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZTextView(context, attrs) {

    fun setTagColor(color: Int) {
        background = GradientDrawable().apply {
            cornerRadius = resources.displayMetrics.density * 4
            setColor(color)
        }
    }
}

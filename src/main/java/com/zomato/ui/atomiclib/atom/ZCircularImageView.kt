package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/** The UI kit's round image view: its image is clipped to the largest circle the view holds. */
class ZCircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZRoundedImageView(context, attrs, defStyleAttr) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val size = minOf(view.width, view.height)
                outline.setOval((view.width - size) / 2, (view.height - size) / 2, (view.width + size) / 2, (view.height + size) / 2)
            }
        }
        clipToOutline = true
    }
}

package com.zomato.ui.lib.organisms.snippets.icontext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.library.zomato.ordering.data.social.SocialButtonData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A toggle icon (an item's favourite mark): it shows its ON icon, full when selected and faded when
 * not; [animationData] of its config is the animation its toggle plays.
 */
open class ZIconWithLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val iconView = ZIconFontTextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    var data: SocialButtonData.ButtonConfig? = null
        private set

    fun setData(config: SocialButtonData.ButtonConfig?) {
        data = config
        AtomicViewUtils.setIconData(iconView, config?.buttonStateON?.icon)
    }

    /** Shows the icon selected or not; [animate] fades it to its new look. */
    fun setSelectedState(selected: Boolean, animate: Boolean) {
        isSelected = selected
        val alpha = if (selected) 1f else 0.5f
        if (animate) iconView.animate().alpha(alpha).start() else iconView.alpha = alpha
    }
}

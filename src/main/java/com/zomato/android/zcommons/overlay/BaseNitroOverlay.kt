package com.zomato.android.zcommons.overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout's overlay view over a screen's content, drawing [T]. */
open class BaseNitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

package com.zomato.ui.android.overlay

import android.content.Context
import android.util.AttributeSet
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The screens' overlay view: the commons kit's overlay (loader, no-content view or shimmer) for [NitroOverlayData]. */
open class NitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseNitroOverlay<T>(context, attrs)

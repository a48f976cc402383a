package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.Gravity
import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * What a tooltip with buttons shows ([NitroTooltipHelper.show]): its [titleData] and buttons under
 * (or over, [alignAnchorViewGravity]) [targetView], [width] px wide or as wide as the anchor
 * ([isAlignAnchorViewWidth]), moved [yOffset] px down; [onPrimaryButtonClick] runs on its first
 * button, [onAnchorViewClick] on a tap on the anchor while it shows; a tap elsewhere closes it when
 * [dismissOnOutsideTouch]. Its arrow points at [defaultArrowXFactor] of its width; it comes and
 * goes with the animations of [nitroTooltipStyle].
 */
class NitroTooltipV2Config(
    val targetView: View,
    val titleData: ZTextData? = null,
    val primaryButtonData: ButtonData? = null,
    val secondaryButtonData: ButtonData? = null,
    val onPrimaryButtonClick: (() -> Unit)? = null,
    val onAnchorViewClick: (() -> Unit)? = null,
    val dismissOnOutsideTouch: Boolean = true,
    val width: Float = 0f,
    val yOffset: Float = 0f,
    val defaultArrowXFactor: Float = 0.5f,
    val isAlignAnchorViewWidth: Boolean = false,
    val alignAnchorViewGravity: Int = Gravity.BOTTOM,
    val nitroTooltipStyle: Int = 0,
)

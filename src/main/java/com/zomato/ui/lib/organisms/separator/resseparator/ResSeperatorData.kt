package com.zomato.ui.lib.organisms.separator.resseparator

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A separator line as a list row: [isThick] lines are two pixels high, others one; [color] (null:
 * light grey); [startMargin] and [endMargin] (px) inset it unless [isFullWidth]. Padding above and
 * below the line is on until [setTopPaddingEnabled] / [setBottomPaddingEnabled] turn it off; the
 * list keeps [spacingConfiguration] around it.
 */
class ResSeperatorData(
    val isThick: Boolean = false,
    val isFullWidth: Boolean = false,
    val color: ColorData? = null,
    val startMargin: Int = 0,
    val endMargin: Int = 0,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {

    private var topPaddingEnabled: Boolean = true

    private var bottomPaddingEnabled: Boolean = true

    fun isTopPaddingEnabled(): Boolean = topPaddingEnabled

    fun setTopPaddingEnabled(enabled: Boolean) {
        topPaddingEnabled = enabled
    }

    fun isBottomPaddingEnabled(): Boolean = bottomPaddingEnabled

    fun setBottomPaddingEnabled(enabled: Boolean) {
        bottomPaddingEnabled = enabled
    }
}

package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A text shown as a list row: [zTextData] on [bgColor], [topSpacing] (px, null: none) above it
 * inside the row, a separator line above it when [showTopSeparator] and under it when
 * [showBottomSeparator]; the list keeps [spacingConfiguration] around it.
 */
class ZTextRvData(
    val zTextData: ZTextData?,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val showBottomSeparator: Boolean = false,
    val bgColor: ColorData? = null,
    val showTopSeparator: Boolean = false,
    val topSpacing: Float? = null
) : UniversalRvData, SpacingConfigurationHolder

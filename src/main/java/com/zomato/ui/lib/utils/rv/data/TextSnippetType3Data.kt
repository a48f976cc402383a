package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A text snippet of type 3; the screen that shows it sets the spacing of its subtitle column, the
 * margin around its border and its spacing in the list.
 */
class TextSnippetType3Data : UniversalRvData, SpacingConfigurationHolder, Serializable {
    var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null
    var borderMarginConfiguration: SpacingConfiguration? = null
    override var spacingConfiguration: SpacingConfiguration? = null
}

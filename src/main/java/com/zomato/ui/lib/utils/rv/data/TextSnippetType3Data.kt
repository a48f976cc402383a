package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text snippet of type 3; the screen that shows it sets the spacing of its subtitle column. */
class TextSnippetType3Data : UniversalRvData, Serializable {
    var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null
}

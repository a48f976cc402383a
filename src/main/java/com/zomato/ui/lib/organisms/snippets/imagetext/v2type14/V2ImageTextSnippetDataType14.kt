package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-and-text snippet (v2, type 14); the screen that shows it sets its spacing. */
class V2ImageTextSnippetDataType14 : UniversalRvData, Serializable {
    var layoutConfig: LayoutConfigData? = null
}

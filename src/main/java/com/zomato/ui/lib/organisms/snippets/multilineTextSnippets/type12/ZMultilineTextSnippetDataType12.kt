package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A multiline text snippet of type 12; the screen that shows it sets the margin around its border and its spacing in the list. */
class ZMultilineTextSnippetDataType12 : UniversalRvData, SpacingConfigurationHolder, Serializable {
    var borderMarginConfiguration: SpacingConfiguration? = null
    override var spacingConfiguration: SpacingConfiguration? = null
}

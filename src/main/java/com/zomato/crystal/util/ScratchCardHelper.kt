package com.zomato.crystal.util

import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1

/**
 * The scratch card blocker playing now on the screen of [interaction]: its data and config, and
 * the screen's intro view that plays it.
 */
class ScratchCardHelper(val interaction: BlockerActionHandler.Interaction) {
    var blockerData: ScratchCardBlockerDataType1? = null
    var blockerConfig: BlockerConfigData? = null
    var introAnimView: ScratchCardIntroAnimView? = null

    /** The data of the page's scratch card snippet that the blocker refreshes, if it is one. */
    fun getSnippetData(): ScratchCardSnippetDataType1? =
        blockerData?.snippetResponseData?.snippetData as? ScratchCardSnippetDataType1

    /** Forgets the scratch card played. */
    fun reset() {
        blockerData = null
        blockerConfig = null
        introAnimView = null
    }
}

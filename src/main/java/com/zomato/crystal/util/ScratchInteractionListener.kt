package com.zomato.crystal.util

import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView

/**
 * Hears the end of the scratch card intro of [helper]: the page's snippet shows the card fully and
 * is refreshed, and the helper forgets the card.
 */
class ScratchInteractionListener(private val helper: ScratchCardHelper) : ScratchCardIntroAnimView.Listener {
    override fun onIntroAnimationEnd() {
        val blockerData = helper.blockerData
        val snippetData = helper.getSnippetData()
        helper.reset()
        if (snippetData != null) {
            snippetData.imageAlpha = 1.0f
            helper.interaction.refreshSnippet(blockerData?.snippetResponseData, blockerData?.snippetId, false)
        }
    }
}

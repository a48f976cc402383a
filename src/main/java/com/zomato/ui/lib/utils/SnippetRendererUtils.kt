/*
 * Builds the renderer list for a server-driven page: the caller's extra renderers come first, then
 * four common ones. One untyped interaction object is cast to each renderer's own interaction
 * interface, so a renderer whose interface the object does not implement gets null.
 */
package com.zomato.ui.lib.utils

import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34Renderer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsRenderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsView

/**
 * SnippetVRUtils.getRenderers differs in two ways: it puts the common renderers before the
 * caller's, and it passes each of them the same SnippetInteractionProvider without casting.
 */
object SnippetRendererUtils {
    /**
     * The renderers of a server page's common snippets, after [extraRenderers]; each snippet's taps
     * go to [interaction] when it is that snippet's interaction.
     */
    @JvmStatic
    fun getSnippetRenderers(
        interaction: Any?,
        extraRenderers: List<UniversalViewRenderer<out UniversalRvData>>
    ): List<UniversalViewRenderer<out UniversalRvData>> = extraRenderers + listOf(
        FaqCardRenderer(),
        ZV3ImageTextSnippetType34Renderer(interaction as? V3ImageTextSnippetType34Interaction),
        OrderHistorySnippetType2Renderer(interaction as? OrderHistorySnippetType2.OrderHistorySnippetInteraction),
        TransactionTabsRenderer(interaction as? TransactionTabsView.TransactionTabInteraction),
    )
}

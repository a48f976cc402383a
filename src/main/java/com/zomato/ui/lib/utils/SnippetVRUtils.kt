package com.zomato.ui.lib.utils

import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34Renderer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsRenderer

object SnippetVRUtils {
    /**
     * The renderers of a snippet page: those of the kit's snippets that draw without a host (FAQ
     * card, transaction tabs, order history type 2, image-text v3 type 34), then the page's own
     * [extraRenderers] and [pageRenderers]. [interaction] is the page's tap handler, which these kit
     * renderers hand their taps to.
     */
    @JvmStatic
    fun getRenderers(
        interaction: SnippetInteractionProvider,
        extraRenderers: List<UniversalViewRenderer<out UniversalRvData>>,
        pageRenderers: List<UniversalViewRenderer<out UniversalRvData>>,
    ): List<UniversalViewRenderer<out UniversalRvData>> = listOf(
        FaqCardRenderer(),
        TransactionTabsRenderer(interaction),
        OrderHistorySnippetType2Renderer(interaction),
        ZV3ImageTextSnippetType34Renderer(interaction),
    ) + extraRenderers + pageRenderers
}

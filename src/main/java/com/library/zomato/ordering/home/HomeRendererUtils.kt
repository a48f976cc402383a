package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.promo.cards.PromoTicketSnippetType11
import com.zomato.ui.lib.organisms.snippets.promo.cards.PromoTicketSnippetType11Renderer

/** The renderers of the snippets that the ordering pages share. */
object HomeRendererUtils {
    /**
     * The shared snippet renderers, their taps going to [interaction] (each snippet's listener that
     * it is), followed by the page's own [pageRenderers].
     */
    @JvmStatic
    fun getRendererList(
        interaction: Any?,
        pageRenderers: List<UniversalViewRenderer<out UniversalRvData>>
    ): List<UniversalViewRenderer<out UniversalRvData>> =
        listOf(PromoTicketSnippetType11Renderer(interaction as? PromoTicketSnippetType11.Listener)) + pageRenderers
}

package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR

/** Builds the renderer lists of the UI kit's lists. */
object UiLibRendererUtils {

    /**
     * The renderers of a list: [renderers], and with [withTabRenderers] also the tab rail's renderer
     * whose taps go to [interaction] (when it takes tab taps).
     */
    @JvmStatic
    fun wrapRenderers(
        interaction: Any?,
        renderers: List<UniversalViewRenderer<out UniversalRvData>>,
        withTabRenderers: Boolean,
    ): List<UniversalViewRenderer<out UniversalRvData>> {
        val all = ArrayList<UniversalViewRenderer<out UniversalRvData>>(renderers)
        if (withTabRenderers) all.add(TabSnippetType6VR<UniversalRvData>(interaction as? BaseTabSnippetView.Interaction))
        return all
    }
}

package com.library.zomato.ordering.home

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The renderers of an ordering page's list. */
object RendererUtils {
    /**
     * The shared snippet renderers (taps going to [interaction]), then the page's own
     * [pageRenderers] and the renderers of the rows nested in them ([childRenderers]).
     * [lifecycleOwner] is the page's view, which the rows live with.
     */
    @JvmStatic
    fun getRenderers(
        interaction: Any?,
        pageRenderers: List<UniversalViewRenderer<out UniversalRvData>>,
        childRenderers: List<UniversalViewRenderer<out UniversalRvData>> = emptyList(),
        lifecycleOwner: LifecycleOwner? = null,
    ): List<UniversalViewRenderer<out UniversalRvData>> =
        HomeRendererUtils.getRendererList(interaction, pageRenderers + childRenderers)
}

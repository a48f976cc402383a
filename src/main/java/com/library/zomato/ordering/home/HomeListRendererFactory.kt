package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.LoadMoreLoaderProvider

/** The renderers of the home list. */
object HomeListRendererFactory {
    /**
     * The ordering pages' shared renderers (taps going to [viewModel], else to the page's
     * [interaction]) followed by the page's own [pageRenderers]. [loadMoreListener] pages the list,
     * [horizontalListNotifier] pages its horizontal rails, [pageConfig] is the page's remote config
     * and [isViewCachingEnabled] whether rows' views are kept for reuse.
     */
    @JvmStatic
    fun createRenderers(
        viewModel: Any?,
        pageRenderers: List<UniversalViewRenderer<out UniversalRvData>>,
        loadMoreListener: Any? = null,
        horizontalListNotifier: LoadMoreLoaderProvider<*>? = null,
        pageConfig: String? = null,
        isViewCachingEnabled: Boolean = false,
        interaction: Any? = null
    ): List<UniversalViewRenderer<out UniversalRvData>> =
        RendererUtils.getRenderers(viewModel ?: interaction, pageRenderers)
}

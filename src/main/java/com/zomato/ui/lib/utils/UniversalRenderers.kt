package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider

/** A page's renderers: the kit's snippet renderers (see [SnippetVRUtils]) and the page's own [renderers]. */
fun getUniversalRenderers(
    interaction: SnippetInteractionProvider,
    renderers: List<UniversalViewRenderer<out UniversalRvData>>,
): List<UniversalViewRenderer<out UniversalRvData>> = SnippetVRUtils.getRenderers(interaction, emptyList(), renderers)

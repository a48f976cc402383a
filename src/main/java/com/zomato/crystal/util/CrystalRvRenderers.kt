package com.zomato.crystal.util

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** The renderers of the order-tracking screen's lists, under the name the V2 screen uses. */
object CrystalRvRenderers {
    /** See [getCrystalRendererList]. */
    fun getRenderers(
        interaction: CrystalSnippetInteractionProviderV2Impl,
        lifecycleOwner: LifecycleOwner,
        type: RVType = RVType.CRYSTAL_RV,
    ): List<UniversalViewRenderer<out UniversalRvData>> = getCrystalRendererList(interaction, lifecycleOwner, type)
}

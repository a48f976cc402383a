package com.zomato.crystal.util

import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zcommons.viewModels.AudioPlayerInterface
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR

/**
 * The renderers of the order-tracking lists' snippets, which hand their actions to [interaction].
 */
object CrystalViewRendererProvider {
    /**
     * The renderers that the list [type] shares with the other crystal lists; a screen appends the
     * renderers that need its own objects (the bottom sheet: its timers, which follow its lifecycle
     * observer, and its instructions, which use its audio recorder and player).
     */
    fun getViewRenderers(
        interaction: CrystalSnippetInteractionProviderV2Impl,
        lifecycleOwner: LifecycleOwner,
        audioPlayer: AudioPlayerInterface?,
        type: RVType,
    ): MutableList<UniversalViewRenderer<out UniversalRvData>> = mutableListOf()
}

/**
 * The renderers of the order-tracking screen's list [type]: the shared ones, and for its snippet
 * list the timers too, which follow [lifecycleOwner]'s lifecycle.
 */
fun getCrystalRendererList(
    interaction: CrystalSnippetInteractionProviderV2Impl,
    lifecycleOwner: LifecycleOwner,
    type: RVType = RVType.CRYSTAL_RV,
): List<UniversalViewRenderer<out UniversalRvData>> {
    val renderers = CrystalViewRendererProvider.getViewRenderers(interaction, lifecycleOwner, null, type)
    if (type == RVType.CRYSTAL_RV) {
        val lifecycleObserver = ZLifecycleObserver().also { it.attachTo(lifecycleOwner.lifecycle) }
        renderers.add(TimerSnippetType2VR(interaction, lifecycleObserver))
    }
    return renderers
}

package com.zomato.crystal.util

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.viewModels.AudioPlayerInterface
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The renderers of the order-tracking lists' snippets, which hand their actions to [interaction].
 */
object CrystalViewRendererProvider {
    /**
     * The renderers that the list [type] shares with the other crystal lists: the UI kit's snippet
     * renderers and the blank row; a screen appends the renderers that need its own objects (the
     * bottom sheet: its timers, which follow its lifecycle observer, and its instructions, which use
     * its audio recorder and player).
     */
    fun getViewRenderers(
        interaction: CrystalSnippetInteractionProviderV2Impl,
        lifecycleOwner: LifecycleOwner,
        audioPlayer: AudioPlayerInterface?,
        type: RVType,
    ): MutableList<UniversalViewRenderer<out UniversalRvData>> =
        SnippetRendererUtils.getSnippetRenderers(interaction, listOf(EmptySnippetRenderer())).toMutableList()
}

/** Draws an [EmptySnippetData] as a blank row of its height in pixels (none when it has none). */
class EmptySnippetRenderer : UniversalViewRenderer<EmptySnippetData>(EmptySnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(
        item: EmptySnippetData,
        holder: RecyclerView.ViewHolder,
    ) {
        holder.itemView.layoutParams.height = item.height ?: 0
        holder.itemView.requestLayout()
    }
}

/**
 * The renderers of the order-tracking screen's list [type] (its snippet list or its timeline): the
 * shared ones, and the timers, which follow [lifecycleOwner]'s lifecycle.
 */
fun getCrystalRendererList(
    interaction: CrystalSnippetInteractionProviderV2Impl,
    lifecycleOwner: LifecycleOwner,
    type: RVType = RVType.CRYSTAL_RV,
): List<UniversalViewRenderer<out UniversalRvData>> {
    val renderers = CrystalViewRendererProvider.getViewRenderers(interaction, lifecycleOwner, null, type)
    val lifecycleObserver = ZLifecycleObserver().also { it.attachTo(lifecycleOwner.lifecycle) }
    renderers.add(TimerSnippetType2VR(interaction, lifecycleObserver))
    return renderers
}

/*
 * Each page gets a new Page view, which owns video playback, wrapped in a MastHeadVideoType1VH.
 * Every bound item goes to that holder, which hands it to its page.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Draws [MastHeadVideoType1Data] pages; a tap on one goes to [interaction]. */
class MastHeadVideoType1VR(
    private val interaction: MastHeadVideoType1VH.Interaction?
) : UniversalViewRenderer<MastHeadVideoType1Data>(MastHeadVideoType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MastHeadVideoType1VH(MastHeadVideoType1VH.Page(parent.context, interaction))

    /**
     * The cast assumes the holder came from createViewHolder.
     */
    override fun bindView(item: MastHeadVideoType1Data, holder: RecyclerView.ViewHolder) {
        (holder as MastHeadVideoType1VH).bind(item)
    }
}

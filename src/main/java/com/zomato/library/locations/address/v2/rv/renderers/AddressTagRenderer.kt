/*
 * Creates a LocationTagItemVH for each holder and wraps it in a SnippetViewHolder that uses the
 * same view for both roles. Binding of AddressTagWithSelection items is left to
 * BaseSnippetViewRenderer. A tapped tag goes straight to onTagSelected, and the lifecycle owner is
 * handed to the view unchanged, null included.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Draws a tag chip ([LocationTagItemVH]); a tap selects its tag through [onTagSelected]. */
class AddressTagRenderer(
    private val onTagSelected: (AddressTag?) -> Unit,
    private val lifecycleOwner: LifecycleOwner?
) : BaseSnippetViewRenderer(AddressTagWithSelection::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LocationTagItemVH(parent.context, tagsInteraction = { onTagSelected(it) }, lifeCycleOwner = lifecycleOwner)
        return SnippetViewHolder(view, view)
    }
}

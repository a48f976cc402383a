/*
 * Builds a past dining order's page in code: a vertical RecyclerView bound to one
 * UniversalAdapter, with a NitroOverlay stacked above it in a FrameLayout. The adapter is created
 * with the fragment and reached through getAdapter(), so it exists before any view does, while
 * nitroOverlay stays null until onCreateView runs. onAttach chooses who receives the page's
 * header: the parent fragment first, else the attaching context.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A past dining order's details page: its list under an overlay; its header is the host's ([interaction]). */
class DineHistoryOrderFragment : BaseFragment() {
    /** The screen hosting the page, which shows the page's header. */
    interface Interaction {
        fun setPageHeader(header: TextData?)
    }

    var interaction: Interaction? = null
    /**
     * Made once per fragment instance, so a recreated view's new RecyclerView is bound to the same
     * adapter and its items.
     */
    private val adapter = UniversalAdapter(emptyList())
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    fun getAdapter(): UniversalAdapter = adapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins when both it and the activity implement Interaction; when
        // neither does, interaction becomes null.
        interaction = parentFragment as? Interaction ?: context as? Interaction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            })
            // Added after the list, so the overlay draws over the rows.
            addView(NitroOverlay<NitroOverlayData>(context).also { nitroOverlay = it })
        }
    }
}

/*
 * Builds the timeline page in code: a vertical RecyclerView over the fragment's single
 * UniversalAdapter, with a NitroOverlay added after it so it sits on top. The adapter lives as
 * long as the fragment and is reached through adapter(). The host is never cached:
 * interactionListener reads the activity again on every access.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The dining order timeline page: its rows under an overlay; its host shows the page's header. */
class DineTimelineFragment : Fragment() {

    /** The page's host: it shows the header that the page's data brings. */
    interface InteractionListener {
        fun updatePageHeader(headerData: Any?)
    }

    private val adapter = UniversalAdapter()
    var nitroOverlay: View? = null
    var requestType: RequestType? = null

    /**
     * Null while detached or when the activity doesn't implement InteractionListener, so every
     * caller must allow for null.
     */
    val interactionListener: InteractionListener?
        get() = activity as? InteractionListener

    fun adapter(): UniversalAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@DineTimelineFragment.adapter
        }.also { root.addView(it) }
        // Kept as a plain View, so code needing NitroOverlay's own methods has to cast it.
        nitroOverlay = NitroOverlay<NitroOverlayData>(inflater.context).also { root.addView(it) }
        return root
    }
}

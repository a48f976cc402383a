package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.uikit.handleClickAction
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A collection's page: the list of its restaurants and rows under an overlay ([homeNitroOverlay]) that
 * shows while its first page loads or failed. Its answers reach it through [CallbackHolder] case 0.
 */
class CollectionDetailsFragment : Fragment() {

    val collectionDetailsViewModel: CollectionDetailsViewModel by lazy { ViewModelProvider(this)[CollectionDetailsViewModel::class.java] }
    val viewModel: CollectionDetailsViewModel?
        get() = collectionDetailsViewModel
    val adapter: UniversalAdapter = UniversalAdapter(listOf(SmallCardRenderer()))
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@CollectionDetailsFragment.adapter
        }.also { root.addView(it) }
        homeNitroOverlay = NitroOverlay<NitroOverlayData>(inflater.context).also { root.addView(it) }
        homeNitroOverlay.setItem(NitroOverlayData())
        homeNitroOverlay.setOverlayClickInterface { load() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        collectionDetailsViewModel.dataSource.collectionData.observe(viewLifecycleOwner, CallbackHolder(this, 0))
        if (savedInstanceState == null) load()
    }

    /** Loads the collection (the one its screen was opened for) from its first page. */
    private fun load() = collectionDetailsViewModel.dataSource.load(activity?.intent?.getStringExtra(COLLECTION_ID), RequestType.NORMAL)

    /** Draws a card as its title over its subtitle; a tap runs its click action. */
    private class SmallCardRenderer : UniversalViewRenderer<HomeSmallCardData>(HomeSmallCardData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun bindView(item: HomeSmallCardData, holder: RecyclerView.ViewHolder) {
            (holder.itemView as TextView).text = listOfNotNull(item.title, item.subtitle).joinToString("\n")
            val action = item.clickAction
            holder.itemView.setOnClickListener(if (action != null) View.OnClickListener { handleClickAction(it.context, action, null, null, null) } else null)
        }
    }

    companion object {
        /** The extra of the screen's intent that names the collection. */
        const val COLLECTION_ID = "collection_id"

        /** Adds [response]'s cards (its places) to [list]. */
        @JvmStatic
        fun addCollectionItems(response: CollectionApiResponseV2, list: ArrayList<UniversalRvData>) {
            response.results?.let { list.addAll(it) }
        }
    }
}

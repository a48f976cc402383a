package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A referral scratch card's page: the card's title and subtitle, the list of cards ([adapter])
 * with the position of its sticky header, and the overlay shown while the list loads or failed.
 */
class ReferralScratchCardFragment : com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment() {
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    lateinit var referralFragmentNitroOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null
    var viewModel: ReferralScratchCardViewModel? = null

    /** The list position of the first sticky snippet (-1: none). */
    var stickyHeaderPosition: androidx.lifecycle.MutableLiveData<Int>? = androidx.lifecycle.MutableLiveData()

    /** The common payload of the last tapped button's tracking ("null" when it had none). */
    var commonPayload: String? = null

    /** What the page's list is asked with (the opener's "page_request_data"). */
    val pageRequestData: String?
        get() = arguments?.getString("page_request_data")

    /** Runs [actionItemData] through the app's click actions for [flowType]; a server call reports to [callback]. */
    fun handleActionItem(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionCallback?) {
        CommonsInitializer.getClickActionHandler("Zomato")?.handleClickAction(actionItemData, activity, callback, this, flowType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = androidx.lifecycle.ViewModelProvider(this)[ReferralScratchCardViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        titleView = ZTextView(inflater.context).also { root.addView(it) }
        subtitleView = ZTextView(inflater.context).also { root.addView(it) }
        referralFragmentNitroOverlay = com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).also {
            it.setItem(com.zomato.android.zcommons.overlay.NitroOverlayData())
            root.addView(it)
        }
        val listAdapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(emptyList())
        adapter = listAdapter
        androidx.recyclerview.widget.RecyclerView(inflater.context).also {
            it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            it.adapter = listAdapter
            root.addView(it)
        }
        viewModel?.cardsLiveData?.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.HomeDispatchObserver(this, 21))
        return root
    }

    companion object {
        /** Shows [data]'s card on [fragment]. */
        @JvmStatic
        fun updateView(fragment: ReferralScratchCardFragment, data: ReferralScratchCardData?) {
            AtomicViewUtils.setTextData(fragment.titleView, data?.title)
            AtomicViewUtils.setTextData(fragment.subtitleView, data?.subtitle)
        }
    }
}

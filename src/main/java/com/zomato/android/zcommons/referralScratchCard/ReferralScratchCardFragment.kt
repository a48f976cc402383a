package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.home.HomeDispatchObserver
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A referral scratch card's page: the card's title and subtitle, the list of cards ([adapter])
 * with the position of its sticky header, and the overlay shown while the list loads or failed.
 */
class ReferralScratchCardFragment : BaseCommonsKitFragment() {
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    lateinit var referralFragmentNitroOverlay: BaseNitroOverlay<NitroOverlayData>
    var adapter: UniversalAdapter? = null
    var viewModel: ReferralScratchCardViewModel? = null

    /** The list position of the first sticky snippet (-1: none). */
    var stickyHeaderPosition: MutableLiveData<Int>? = MutableLiveData()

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
        viewModel = ViewModelProvider(this)[ReferralScratchCardViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        titleView = ZTextView(inflater.context).also { root.addView(it) }
        subtitleView = ZTextView(inflater.context).also { root.addView(it) }
        referralFragmentNitroOverlay = BaseNitroOverlay<NitroOverlayData>(inflater.context).also {
            it.setItem(NitroOverlayData())
            root.addView(it)
        }
        val listAdapter = UniversalAdapter(emptyList())
        adapter = listAdapter
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = listAdapter
            root.addView(it)
        }
        viewModel?.cardsLiveData?.observe(viewLifecycleOwner, HomeDispatchObserver(this, 21))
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

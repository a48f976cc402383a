package com.application.zomato.pro.membership.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.pro.membership.domain.MembershipPageState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The membership plan page: its sections' list under an overlay that shows while it loads or failed. */
class ProMembershipFragment : Fragment() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    var adapter: UniversalAdapter? = null

    /** Raised when the page is to load again (e.g. after a plan was bought). */
    val reloadRequests: MutableLiveData<Unit> = MutableLiveData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        adapter = UniversalAdapter()
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ProMembershipFragment.adapter
        }.also { root.addView(it) }
        overlay = NitroOverlay<NitroOverlayData>(inflater.context).also { root.addView(it) }
        return root
    }

    /** A plan was bought: the host learns it and the page loads the new membership. */
    fun onSubscribeSuccess() {
        activity?.setResult(Activity.RESULT_OK)
        reloadRequests.value = Unit
    }

    companion object {
        /** Shows [state] over [fragment]'s list: a loader, an error, or nothing once loaded. */
        @JvmStatic
        fun onPageStateChanged(state: MembershipPageState?, fragment: ProMembershipFragment) {
            val data = NitroOverlayData().apply {
                when (state) {
                    MembershipPageState.Loading -> overlayType = 2
                    is MembershipPageState.Error -> { overlayType = 1; ncvType = 1 }
                    else -> overlayType = 0
                }
            }
            if (fragment.view != null) fragment.overlay.setItem(data)
        }
    }
}

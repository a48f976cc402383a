package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The page shown once a refund has gone through; its retry loads the refund page's data again through [viewModel]. */
class ProMembershipRefundSuccessFragment : Fragment() {
    var viewModel: RefundMembershipViewModel? = null

    /** The page's rows, and the loading/error overlay over them in its container. */
    var adapter: UniversalAdapter? = null
    var overlayContainer: View? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /** The page's host (its parent page or activity): told the action of the page's success button. */
    interface Communicator {
        fun onRefundSuccessAction(action: String)
    }
}

package com.application.zomato.red.screens.refundMembership.view

import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipViewModel

/** The page shown once a refund has gone through; its retry loads the refund page's data again through [viewModel]. */
class ProMembershipRefundSuccessFragment : Fragment() {
    var viewModel: RefundMembershipViewModel? = null
}

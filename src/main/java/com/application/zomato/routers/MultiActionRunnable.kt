package com.application.zomato.routers

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import kotlin.jvm.internal.Ref

/**
 * Work that screens post to run after their layout; [type] picks it.
 * 1: the wallet dashboard's pill rail (its row at [position]) scrolls to the selected pill ([index]).
 */
class MultiActionRunnable(private val target: Any, private val position: Int, private val index: Ref.IntRef, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> (target as ZWalletDashboardFragment).adapter?.notifyItemChanged(position,
                HorizontalListVR.HorizontalVRPayload.ScrollToPosition(index.element, true))
        }
    }
}

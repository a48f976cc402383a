package com.zomato.walletkit

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper

/** The wallet kit's link to the app that hosts it; null until the app sets it. */
object WalletKit {
    @JvmStatic
    var communicator: WalletKitCommunicator? = null
}

/** What the app gives the wallet kit. */
interface WalletKitCommunicator

/** The failure view over the whole page; its refresh button runs [onRefresh]. */
fun getErrorFullPageOverlay(onRefresh: () -> Unit): NitroOverlayData =
    NitroOverlayHelper.getErrorData(View.OnClickListener { onRefresh() })

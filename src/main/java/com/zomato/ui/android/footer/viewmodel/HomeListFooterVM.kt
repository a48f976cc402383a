package com.zomato.ui.android.footer.viewmodel

import com.zomato.ui.android.footer.data.HomeListFooterData

/** A home list's footer ([footerData]); a tap hands its action's text to [interaction]. */
class HomeListFooterVM(val interaction: Interaction?) {
    interface Interaction {
        fun onFooterClicked(actionText: String?)
    }
    var footerData: HomeListFooterData? = null
}

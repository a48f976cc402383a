package com.zomato.library.locations.address.ui.items

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An info row of the saved-address list, with a tooltip ([infoData]). */
class UserAddressInfoItem(val infoData: InfoData = InfoData()) : UniversalRvData {
    /** Where the row's tooltip points: [tooltipX], in px from the list's left. */
    class InfoData {
        var tooltipX = 0
            private set

        fun setTooltipPositionX(x: Int) {
            tooltipX = x
        }
    }
}

package com.zomato.library.locations.address.v2.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An item of the address screens' lists; [type] tells its kind (2: an address field). */
interface LocationData : UniversalRvData {
    val type: Int
}

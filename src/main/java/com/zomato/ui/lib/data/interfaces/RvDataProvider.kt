package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Gives the items that a list currently shows. */
interface RvDataProvider {
    fun getData(): List<UniversalRvData>
}

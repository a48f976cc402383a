package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section header row of the menu. */
class MenuHeaderData(val id: String?) : UniversalRvData

package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section header row of the menu; [highlightId] names it when it is the one highlighted. */
class MenuHeaderData(val id: String?, val highlightId: String? = null) : UniversalRvData

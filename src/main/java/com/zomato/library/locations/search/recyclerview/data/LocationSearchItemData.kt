package com.zomato.library.locations.search.recyclerview.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of the location search's list; [isSelected] when it is the chosen one. */
class LocationSearchItemData(var isSelected: Boolean? = null) : UniversalRvData

package com.zomato.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of an item's cooking instructions in its customisation list. */
class ItemCookingInstructionData(
    /** The item whose instructions the row holds. */
    val itemId: String? = null
) : UniversalRvData

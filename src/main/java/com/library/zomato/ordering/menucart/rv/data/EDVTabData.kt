package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A group's tab on a combo (EDV) page: its titles, check icon and colours by state. */
data class EDVTabData(
    val index: Int,
    val title: String?,
    val subtitle: String?,
    val icon: String,
    val iconColor: ColorData?,
    val bgColor: ColorData?,
    val isDarkBgColor: Boolean,
    val isHighlighted: Boolean
) : UniversalRvData

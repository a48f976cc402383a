package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An empty row at a menu list's end, which keeps its last rows above the page's button; [colorData] is its colour. */
class FooterData(val colorData: ColorData? = null) : UniversalRvData

package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's row of filters and its search bar, above the dishes. */
class MenuFilterSearchData : UniversalRvData

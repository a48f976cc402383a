package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A placeholder row that shimmers where the menu's dishes load again. */
class RefreshMenuShimmerData : UniversalRvData

package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A dish row of the menu, in the category [categoryId]. */
class MenuItemData(val id: String?, val categoryId: String?) : UniversalRvData

package com.zomato.ui.atomiclib.utils.rv.data

/** A row that shows [horizontalListItems] side by side. */
class HorizontalListItemsData(val horizontalListItems: List<UniversalRvData>? = null) : UniversalRvData

package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that shows a button ([ZButtonItemData]). */
class ZButtonItemRendererData(var zButtonItemData: ZButtonItemData? = null) : UniversalRvData

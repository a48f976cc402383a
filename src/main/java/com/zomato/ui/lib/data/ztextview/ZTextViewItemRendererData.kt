package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list row that shows [data]'s text. */
class ZTextViewItemRendererData(val data: ZTextViewItemData) : UniversalRvData

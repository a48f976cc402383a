package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/** The quick navigation strip (v2): its texts, whether it can be tapped, and the order's items it shows. */
class V2QuickNavStripData(
    @SerializedName("title") var title: TextData? = null,
    @SerializedName("subtitle") var subtitle: TextData? = null,
    @SerializedName("subtitle2") var subtitle2: TextData? = null,
    @SerializedName("is_enabled") var isEnabled: Boolean? = null,
    @SerializedName("order_items") var orderItems: List<QuickNavOrderItemData>? = null
) : BaseQuickNavStripData()

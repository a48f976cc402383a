package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetMeta
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The "buy more" button of a product: its title (the count it leads to) and its widget's description. */
class CompoundButtonDataTypeProductBuyMore(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("widget_meta")
    val widgetMeta: WidgetMeta? = null
) : ButtonData()

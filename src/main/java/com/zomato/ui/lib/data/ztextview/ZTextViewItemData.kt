package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/** A list row of just a text: its [textData] and the spacing around it ([layoutConfigData]). */
class ZTextViewItemData(
    val textData: ZTextData? = null,
    val layoutConfigData: LayoutConfigData? = null
) : Serializable

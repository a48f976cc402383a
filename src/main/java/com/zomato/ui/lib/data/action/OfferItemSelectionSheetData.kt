package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Opens an offer's item selection sheet of template [sheetTemplateId]; [source] names what opened it. */
class OfferItemSelectionSheetData(
    @SerializedName("sheet_template_id")
    val sheetTemplateId: String? = null,
    @SerializedName("source")
    val source: String? = null
) : ActionData, Serializable

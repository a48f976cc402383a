package com.library.zomato.ordering.data

import com.library.zomato.commonskit.CommonsKit
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the offer's item selection sheet is opened with: its template, its cards' type, its states and the [source] that opened it. */
class OfferItemSelectionSheetModel(
    val templateId: String? = null,
    val itemCardType: String? = null,
    val states: HashMap<String, Any?>? = null,
    val source: String? = null
) : Serializable {

    /** The text of the state [key] ("title", "subtitle", "message"), or null. */
    fun getStateText(key: String): String? = states?.get(key) as? String

    /** The sheet's bottom button, from the "bottom_button" state (null: none). */
    fun getBottomButton(): ButtonData? = states?.get("bottom_button")?.let {
        val gson = CommonsKit.getGson()
        gson.fromJson(gson.toJsonTree(it), ButtonData::class.java)
    }
}

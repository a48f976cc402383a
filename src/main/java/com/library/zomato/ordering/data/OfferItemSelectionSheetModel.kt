package com.library.zomato.ordering.data

import java.io.Serializable

/** What the offer's item selection sheet is opened with: its template, its cards' type, its states and the [source] that opened it. */
class OfferItemSelectionSheetModel(
    val templateId: String? = null,
    val itemCardType: String? = null,
    val states: HashMap<String, Any?>? = null,
    val source: String? = null
) : Serializable

package com.library.zomato.ordering.data

import java.io.Serializable

/** What the offer's item selection sheet is opened with. */
class OfferItemSelectionSheetModel : Serializable

package com.zomato.library.locations.address.bottomsheet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The data of the sheet where the user gives delivery instructions for a location. */
class LocationDeliveryInstructionBottomSheetData(
    /** The sheet's snippets (the instructions among them). */
    @SerializedName("items") val items: List<SnippetResponseData>? = null,
) : Serializable

package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the menu's item selection sheet of template [templateId] looks: its cards' type and its states' texts. */
class ItemSelectSheetConfig(
    @SerializedName("template_id")
    val templateId: String? = null,
    @SerializedName("item_card_type")
    val itemCardType: String? = null,
    @SerializedName("states")
    val states: HashMap<String, Any?>? = null
) : Serializable

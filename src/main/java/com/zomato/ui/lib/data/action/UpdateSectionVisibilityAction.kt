package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that shows or hides sections of a page, by their ids. */
class UpdateSectionVisibilityAction(
    @SerializedName("section_ids")
    val sectionIds: List<String>? = null,
    @SerializedName("is_visible")
    val isVisible: Boolean? = null
) : Serializable

package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * The refund page of a membership: its title, the cross button's action, the feedback page that
 * follows, and its sections, each read as the class its "type" names (see [SectionsDeserializer]).
 */
class RefundMembershipResponse(
    @SerializedName("page_title")
    val pageTitle: TextData? = null,
    @SerializedName("cross_button_click_action")
    val crossButtonClickAction: ActionItemData? = null,
    @SerializedName("next_page_data")
    val nextPageData: GoldCancellationFeedbackPageData? = null,
    @SerializedName("sections")
    @JsonAdapter(SectionsDeserializer::class)
    val sectionItems: List<Any?>? = null
) : Serializable {

    /** Reads each section's "data" as the section class of its "type"; an unknown type is read as null. */
    class SectionsDeserializer : JsonDeserializer<List<Any?>> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Any?>? {
            if (!json.isJsonArray) return null
            return json.asJsonArray.map { element ->
                val obj = element.takeIf { it.isJsonObject }?.asJsonObject
                val type = obj?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
                val data = obj?.get("data")?.takeIf { it.isJsonObject }
                val sectionClass = SECTION_TYPES[type]
                if (data != null && sectionClass != null) context.deserialize<Any>(data, sectionClass) else null
            }
        }
    }

    companion object {
        /** The section class of each section type. */
        val SECTION_TYPES: Map<String, Class<*>> = mapOf(
            "page_header" to CancelMembershipPageHeaderSection::class.java,
            "banner" to CancelMembershipBannerSection::class.java,
            "refund_info" to CancelMembershipRefundInfoSection::class.java,
            "improve_experience" to RedMembershipImproveExperienceSection::class.java,
            "savings" to RedMembershipSavingsSection::class.java
        )
    }
}

package com.application.zomato.user.drawer.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable
import java.lang.reflect.Type

/** The side drawer's page as the server sends it: its sections, top to bottom. */
class DynamicDrawerData(
    @SerializedName("sections")
    val sections: List<Section>? = null
) : Serializable {

    /**
     * One section of the drawer: its [getData] is the section's model, of the class its type names
     * ([DATA_TYPES]; a type not listed there gives no data), with its content description and
     * tracking rows.
     */
    @JsonAdapter(SectionDeserializer::class)
    class Section(
        private val type: String? = null,
        private val data: Any? = null,
        private val contentDescription: String? = null,
        private val trackingDataList: List<TrackingData>? = null,
        private val cleverTapTrackingDataList: List<TrackingData>? = null
    ) : Serializable {
        fun getType(): String? = type
        fun getData(): Any? = data
        fun getContentDescription(): String? = contentDescription
        fun getTrackingDataList(): List<TrackingData>? = trackingDataList
        fun getCleverTapTrackingDataList(): List<TrackingData>? = cleverTapTrackingDataList
    }

    /** Reads a [Section]: "type", "data" (read as the class of that type), "content_description", "tracking_data", "clevertap_tracking_data". */
    class SectionDeserializer : JsonDeserializer<Section> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Section? {
            if (!json.isJsonObject) return null
            val obj = json.asJsonObject
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val data = obj.get("data")?.takeIf { !it.isJsonNull }?.let { element ->
                DATA_TYPES[type]?.let { context.deserialize<Any>(element, it) }
            }
            val trackingType = object : TypeToken<List<TrackingData>>() {}.type
            return Section(
                type,
                data,
                obj.get("content_description")?.takeIf { it.isJsonPrimitive }?.asString,
                obj.get("tracking_data")?.takeIf { it.isJsonArray }?.let { context.deserialize<List<TrackingData>>(it, trackingType) },
                obj.get("clevertap_tracking_data")?.takeIf { it.isJsonArray }?.let { context.deserialize<List<TrackingData>>(it, trackingType) }
            )
        }
    }

    companion object {
        /** The section types and the class each one's data is read as. */
        @JvmField
        val DATA_TYPES: Map<String, Class<*>> = mapOf(
            "action_items_bar" to ActionItemsBarData::class.java,
            "list_section" to DrawerListSectionData::class.java,
            "header" to DrawerHeaderData::class.java,
            "listing" to DrawerListingData::class.java,
            "image" to DrawerImageData::class.java
        )
    }
}

/*
 * Turns a gallery page's JSON into its type string and the matching masthead data. The
 * deserializer picks the data class from "type": the video masthead type maps to
 * MastHeadVideoType1Data, while the image and story types both map to MastHeadType1Data. Any other
 * type, or a "data" that is missing or not an object, yields a page with null itemData instead of
 * an error.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1Data
import java.io.Serializable
import java.lang.reflect.Type

/** One page of a gallery: its [type] and its data, read as the class that the type names. */
@JsonAdapter(BaseGalleryItemData.Deserializer::class)
class BaseGalleryItemData(
    val type: String? = null,
    val itemData: UniversalRvData? = null
) : Serializable {

    /** Reads {"type": …, "data": {…}}; a type no page draws keeps no data. */
    class Deserializer : JsonDeserializer<BaseGalleryItemData> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseGalleryItemData {
            // The page JSON must be an object, since Gson's asJsonObject throws for anything else.
            val obj = json.asJsonObject
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val dataClass: Class<out UniversalRvData>? = when (type) {
                "masthead_video_snippet_1" -> MastHeadVideoType1Data::class.java
                "masthead_image_snippet_1", "masthead_story_snippet_1" -> MastHeadType1Data::class.java
                else -> null
            }
            val data = obj.get("data")?.takeIf { it.isJsonObject }
            // For example, {"type":"masthead_story_snippet_1","data":{}} is read through
            // MastHeadType1Data.
            val itemData: UniversalRvData? = if (dataClass != null && data != null) context.deserialize(data, dataClass) else null
            return BaseGalleryItemData(type, itemData)
        }
    }
}

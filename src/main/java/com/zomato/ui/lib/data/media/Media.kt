package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A piece of media that the server sends: its [type] ("image" or "video") and [mediaData], read as
 * the [ImageData] or [NetworkVideoData] that the type names (null for another type).
 */
@JsonAdapter(Media.Deserializer::class)
class Media(
    val type: String? = null,
    val mediaData: Any? = null
) : Serializable {

    /** Reads {"type": …, "data": {…}}. */
    class Deserializer : JsonDeserializer<Media> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Media {
            val obj = json.asJsonObject
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val data = obj.get("data")
            val mediaData: Any? = when (type) {
                TYPE_IMAGE -> context.deserialize<ImageData>(data, ImageData::class.java)
                TYPE_VIDEO -> context.deserialize<NetworkVideoData>(data, NetworkVideoData::class.java)
                else -> null
            }
            return Media(type, mediaData)
        }
    }

    companion object {
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
    }
}

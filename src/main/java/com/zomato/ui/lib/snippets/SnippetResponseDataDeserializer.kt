package com.zomato.ui.lib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a [SnippetResponseData] whose "snippet_data" is parsed as the class that [dataTypes] names
 * for its layout_config's "snippet_type"; the data of an unknown type is left as plain JSON values.
 */
class SnippetResponseDataDeserializer(private val dataTypes: Map<String, Class<*>>) : JsonDeserializer<SnippetResponseData> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SnippetResponseData? {
        if (!json.isJsonObject) return null
        val obj = json.asJsonObject
        val layout = obj.get("layout_config")?.takeIf { it.isJsonObject }?.let {
            context.deserialize<SnippetResponseData.LayoutData>(it, SnippetResponseData.LayoutData::class.java)
        }
        val data = obj.get("snippet_data")?.takeIf { !it.isJsonNull }?.let { element ->
            context.deserialize<Any>(element, dataTypes[layout?.snippetType] ?: Any::class.java)
        }
        return SnippetResponseData(layout, data).apply {
            snippetConfig = obj.get("snippet_config")?.takeIf { it.isJsonObject }?.let {
                context.deserialize<SnippetResponseData.SnippetConfig>(it, SnippetResponseData.SnippetConfig::class.java)
            }
        }
    }
}

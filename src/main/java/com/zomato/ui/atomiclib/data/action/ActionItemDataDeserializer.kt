package com.zomato.ui.atomiclib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an [ActionItemData] whose "data" is parsed as the type (a class, or a list of one) that
 * [dataTypes] names for its "type"; the data of an unknown type is left as plain JSON values.
 */
class ActionItemDataDeserializer(private val dataTypes: Map<String, Type>) : JsonDeserializer<ActionItemData> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActionItemData? {
        if (!json.isJsonObject) return null
        val obj = json.asJsonObject
        val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val data = obj.get("data")?.takeIf { !it.isJsonNull }?.let { element ->
            context.deserialize<Any>(element, dataTypes[type] ?: Any::class.java)
        }
        return ActionItemData(type, data, obj.get("interaction_id")?.takeIf { it.isJsonPrimitive }?.asString)
    }
}

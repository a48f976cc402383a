package com.zomato.dining.experiences

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

/** Reads the experience page's snippets, each as the data class of its snippet type (the listing's types). */
class ExperienceSnippetsAdapter : JsonDeserializer<List<SnippetResponseData?>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<SnippetResponseData?> =
        json?.takeIf { it.isJsonArray }?.asJsonArray?.map {
            GenericListingFragment.gson.fromJson(it, SnippetResponseData::class.java)
        }.orEmpty()
}

package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData

/**
 * The parameters that saving the bookmark sends: the sheet's rows add their values by key
 * ([selectedParams]); [finalParams] holds them sorted, as they are sent.
 */
class BookmarkSaveCollectionParamBuilder {
    val selectedParams: HashMap<String, MutableSet<String>> = HashMap()
    val finalParams: HashMap<String, Set<String>> = HashMap()

    companion object {
        /** A typed text goes under its field's key (nothing when empty or keyless). */
        @JvmStatic
        fun addTextInputParams(params: HashMap<String, MutableSet<String>>, data: BookmarkCollectionTextInputSnippetData) {
            val key = data.postKey ?: return
            val value = data.value?.trim()?.takeIf { it.isNotEmpty() } ?: return
            params.getOrPut(key) { LinkedHashSet() }.add(value)
        }

        /** A ticked collection adds its postback params ("key=value" pairs joined by '&'). */
        @JvmStatic
        fun addSelectionParams(params: HashMap<String, MutableSet<String>>, data: BookmarkCollectionSelectionSnippetData) {
            if (!data.selected) return
            data.postbackParams?.split('&')?.forEach { pair ->
                val parts = pair.split('=', limit = 2)
                if (parts.size == 2 && parts[0].isNotEmpty()) params.getOrPut(parts[0]) { LinkedHashSet() }.add(parts[1])
            }
        }

        /** The private row sends "1" or "0" under its key. */
        @JvmStatic
        fun addPrivateParams(params: HashMap<String, MutableSet<String>>, data: BookmarkCollectionPrivateSnippetData) {
            val key = data.key ?: return
            params[key] = linkedSetOf(if (data.selected) "1" else "0")
        }
    }
}

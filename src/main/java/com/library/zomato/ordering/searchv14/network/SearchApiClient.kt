package com.library.zomato.ordering.searchv14.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.library.zomato.commonskit.ApiServiceProvider
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.SnippetResponseDataDeserializer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The search API: a results page asked with its params in the query string, or (where caching
 * must not serve it) in a JSON body. The headers tell what the device supports.
 */
interface SearchApiClient {
    @GET
    fun fetchSearchResults(
        @Url url: String,
        @Header("is-ar-capable") isArCapable: String?,
        @Header("ar-support-status") arSupportStatus: String,
    ): Call<SearchAPIResponse>

    @POST
    fun fetchSearchResultsWithBody(
        @Url url: String,
        @Body body: HashMap<String, Any?>,
        @Header("is-ar-capable") isArCapable: String?,
        @Header("notification-permission") notificationPermission: Boolean,
        @Header("ar-support-status") arSupportStatus: String,
    ): Call<SearchAPIResponse>

    companion object {
        /**
         * Reads a results page: each result's snippet data as the class of its snippet type (the rows that the home and
         * search lists' renderers draw: tab rails, stories, spacers and promos, and the suggestion page's rows and footer), and each action's data as the class of its type (the app's shared mapping).
         */
        val gson: Gson = GsonBuilder().registerTypeAdapter(
            SnippetResponseData::class.java,
            SnippetResponseDataDeserializer(
                mapOf(
                    "promo_ticket_snippet_type_11" to PromoTicketSnippetType11Data::class.java,
                    "tab_snippet_type_5" to TabSnippetType5Data::class.java,
                    "tab_snippet_type_6" to TabSnippetType6Data::class.java,
                    "tab_snippet_type_3" to TabSnippetType3Data::class.java,
                    "empty_snippet" to EmptySnippetData::class.java,
                    "v2_image_text_snippet_type_17" to V2ImageTextSnippetDataType17::class.java,
                    "auto_suggest_snippet" to AutoSuggestViewHolder.Data::class.java,
                    "auto_suggest_footer" to AutoSuggestFooterView.FooterData::class.java,
                ),
            ),
        ).registerTypeAdapter(
            ActionItemData::class.java,
            ApiServiceProvider.actionDeserializer,
        ).create()
    }
}

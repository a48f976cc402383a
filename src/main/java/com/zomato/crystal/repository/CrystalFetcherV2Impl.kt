package com.zomato.crystal.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.library.zomato.commonskit.ApiServiceProvider
import com.library.zomato.commonskit.RetrofitHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.SnippetResponseDataDeserializer
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalResponseV2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Fetches an order's tracking data from the server. */
class CrystalFetcherV2Impl {

    /** The order-tracking endpoint. */
    interface CrystalService {
        @GET("order/crystal_v2")
        fun getCrystalData(
            @Query("tab_id") tabId: String,
            @QueryMap params: Map<String, String>
        ): Call<CrystalResponseV2>
    }

    private val service: CrystalService by lazy { RetrofitHelper.createService(CrystalService::class.java, gson) }

    companion object {
        /**
         * The data class of each snippet type that the page's lists draw (the timer and the UI kit's
         * snippets, see CrystalViewRendererProvider); others stay maps.
         */
        private val snippetTypes: Map<String, Class<*>> = mapOf(
            "timer_snippet_type_2" to TimerSnippetDataType2::class.java,
            "v3_image_text_snippet_type34" to V3ImageTextSnippetType34Data::class.java,
            "order_history_snippet_type_2" to OrderHistorySnippetType2Data::class.java,
            "qd_faq_card" to FaqCardData::class.java,
            "transaction_tabs" to TransactionTabsData::class.java,
        )

        /** Reads the page: each snippet's data as the class of its snippet type, each action's as the class of its type (the app's shared mapping). */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(SnippetResponseData::class.java, SnippetResponseDataDeserializer(snippetTypes))
            .registerTypeAdapter(ActionItemData::class.java, ApiServiceProvider.actionDeserializer)
            .create()
    }

    /** Asks for order [tabId]'s data with the extra [params]; [onResult] gets a success or an error. */
    fun fetchCrystalData(tabId: String, params: Map<String, String>, onResult: (Resource<CrystalResponseV2>) -> Unit) {
        service.getCrystalData(tabId, params).enqueue(object : Callback<CrystalResponseV2> {
            override fun onResponse(call: Call<CrystalResponseV2>, response: Response<CrystalResponseV2>) {
                val body = response.body()
                onResult(
                    if (response.isSuccessful && body != null) Resource.success(body)
                    else Resource.error("HTTP ${response.code()}")
                )
            }

            override fun onFailure(call: Call<CrystalResponseV2>, t: Throwable) {
                onResult(Resource.error(t.message))
            }
        })
    }
}

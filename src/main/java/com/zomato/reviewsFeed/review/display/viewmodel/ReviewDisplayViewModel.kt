package com.zomato.reviewsFeed.review.display.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.SnippetResponseDataDeserializer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

/**
 * The review page's view model, shared with the review list inside it: each load of the list
 * ([listUpdateLD]: the items, and whether more pages follow) and the page's look ([pageConfigLD]).
 */
class ReviewDisplayViewModel : ViewModel() {
    /** The filters picked in the page's pills, the params the last page asked to send back, and whether the list shows its refresh indicator. */
    val selectedFilters = mutableSetOf<String>()
    var postBackParams: String? = null
    val refreshingLD = MutableLiveData<Boolean>()

    fun resetPostBackParams() {
        postBackParams = null
    }

    /** Drops the picked filters and loads the list again without them. */
    fun clearAllFilters() {
        selectedFilters.clear()
        loadReviewData(false)
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshingLD.value = refreshing
    }

    val listUpdateLD = MutableLiveData<Pair<Resource<List<UniversalRvData>>, Boolean>>()
    val pageConfigLD = MutableLiveData<PageConfig?>()

    private val service by lazy {
        val gson = GsonBuilder().registerTypeAdapter(
            SnippetResponseData::class.java, SnippetResponseDataDeserializer(GenericListingFragment.snippetTypes)
        ).create()
        RetrofitHelper.createService(Service::class.java, gson)
    }

    /** Loads the review list from the server into [listUpdateLD] ([loadMore]: its next page); a failure posts the error. */
    fun loadReviewData(loadMore: Boolean) {
        listUpdateLD.value = Resource.loading<List<UniversalRvData>>() to loadMore
        service.loadReviewData(loadMore).enqueue(object : Callback<ReviewListResponse> {
            override fun onResponse(call: Call<ReviewListResponse>, response: Response<ReviewListResponse>) {
                val body = response.body()
                listUpdateLD.postValue(
                    if (body == null) Resource.error<List<UniversalRvData>>("HTTP ${response.code()}") to false
                    else Resource.success(SnippetCurator.curateSnippets(body.results)) to (body.hasMore == true)
                )
            }

            override fun onFailure(call: Call<ReviewListResponse>, t: Throwable) {
                listUpdateLD.postValue(Resource.error<List<UniversalRvData>>(t.message) to false)
            }
        })
    }

    /** The review list's server call. */
    interface Service {
        @GET("loadReviewData")
        fun loadReviewData(@Query("load_more") loadMore: Boolean): Call<ReviewListResponse>
    }

    /** A page of the review list: its snippets, and whether more pages follow. */
    class ReviewListResponse(
        @SerializedName("results") val results: List<SnippetResponseData>? = null,
        @SerializedName("has_more") val hasMore: Boolean? = null
    )

    /** The page's look: its background colour. */
    class PageConfig(@SerializedName("bg_color") val bgColor: ColorData? = null) : Serializable
}

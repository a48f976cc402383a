package com.application.zomato.zpl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The ZPL landing page as the server sends it: its snippets, top to bottom. */
class ZPLLandingPageResponse(
    @SerializedName("results") val results: List<SnippetResponseData>? = null,
)

interface ZPLService {
    @GET("zpl/landing_page")
    suspend fun fetchLandingPage(@QueryMap params: Map<String, String>): ZPLLandingPageResponse
}

/**
 * The ZPL page's data: [fetchLandingPageApiData] loads the landing page with the page's
 * [queryParams] into [landingPageLiveData] (loading, then its rows or the failure's message).
 */
class ZPLViewModel(
    private val service: ZPLService = RetrofitHelper.createService(ZPLService::class.java)
) : ViewModel() {
    /** The text and action of the page's call-to-action button. */
    var buttonData: ButtonData? = null

    /** The params the page's load sends (the deep link's query params, until a refresh clears them). */
    var queryParams: Map<String, String> = emptyMap()

    val landingPageLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    /** Loads the landing page again. */
    fun fetchLandingPageApiData() {
        landingPageLiveData.value = Resource.loading()
        val params = HashMap(queryParams)
        viewModelScope.launch {
            landingPageLiveData.value = try {
                Resource.success(SnippetCurator.curateSnippets(service.fetchLandingPage(params).results))
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }
}

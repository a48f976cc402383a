package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.launch
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The referral scratch cards' list API: a page of cards, asked with the page's request data and post body. */
interface ReferralScratchCardApi {
    @FormUrlEncoded
    @POST("referral/scratch_cards")
    suspend fun getCards(@Field("page_request_data") pageRequestData: String?, @Field("post_body") postBody: String?): ReferralScratchCardResponse
}

/** A page of the cards list as the server sends it (snippets). */
class ReferralScratchCardResponse(
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null
)

/** The referral scratch cards page's state: which load of its list is running ([networkRequestType]: its first page or a next one). */
class ReferralScratchCardViewModel : ViewModel() {
    var networkRequestType: RequestType? = null

    /** The list's rows of the last load: loading, the rows, or the failure. */
    val cardsLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    /** Loads the list's first page, asked with [pageRequestData] and [postBody]. */
    fun hitInitialData(pageRequestData: String?, postBody: String?) {
        networkRequestType = RequestType.GET_FIRST_PAGE_DATA
        cardsLiveData.value = Resource.loading()
        viewModelScope.launch {
            cardsLiveData.value = try {
                val response = RetrofitHelper.createService(ReferralScratchCardApi::class.java).getCards(pageRequestData, postBody)
                Resource.success(SnippetCurator.curateSnippets(response.results))
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }
}

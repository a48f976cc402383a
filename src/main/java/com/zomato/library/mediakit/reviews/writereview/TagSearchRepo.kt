package com.zomato.library.mediakit.reviews.writereview

import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Searches the people a review can tag through [api]; [searchListener] hears a search start and its answer. */
class TagSearchRepo(val api: Api, val searchListener: SearchListener) {
    /** The latest search (null: none yet); a new one cancels it. */
    var searchCall: Call<TagSearchResponse>? = null

    interface Api {
        @GET("getUserTags")
        fun getUserTags(@Query("query") query: String?): Call<TagSearchResponse>
    }

    interface SearchListener {
        fun onStart()

        fun onResults(tags: List<ReviewTagItemData>)

        fun onFailure()
    }

    class TagSearchResponse(@SerializedName("tags") val tags: List<ReviewTagItemData>? = null)
}

package com.zomato.android.zcommons.zStories.network

import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The stories API: the stories of a story line, asked with the story's type and the post body of its click action. */
interface ZStoriesApi {
    @FormUrlEncoded
    @POST("gw/stories/details")
    fun getStoryDetails(
        @Field("type") type: String?,
        @Field("post_body") postBody: String?,
    ): Call<ZStoriesResponseData>
}

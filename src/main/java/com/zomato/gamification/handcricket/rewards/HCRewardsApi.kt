package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The hand-cricket rewards API: a page of [pageType]'s rewards, asked with the page's post body. */
interface HCRewardsApi {
    @FormUrlEncoded
    @POST("gamification/handcricket/rewards")
    fun getRewards(@Field("page_type") pageType: String?, @Field("post_body") postBody: String?): Call<HCRewardsResponse>
}

/** The rewards page as the server sends it: its title and the rewards' click actions. */
class HCRewardsResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("rewards")
    val rewards: List<ActionItemData>? = null,
)

package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The awards API's answer to a vote: its [response] holds the voted award's new tag and what the success shows. */
class VoteApiData(
    @SerializedName("response")
    val response: Response? = null
) : Serializable {
    class Response(
        @SerializedName("tag_helper")
        val tagHelper: TagHelper? = null,
        @SerializedName("vote_success_action_data")
        val voteSuccessActionData: VoteSuccessActionData? = null
    ) : Serializable

    /** The award that was voted for ([awardId]) and the tag its row shows now. */
    class TagHelper(
        @SerializedName("award_id")
        val awardId: String? = null,
        @SerializedName("tag_data")
        val tagData: TagData? = null
    ) : Serializable

    /** What the page shows once the vote went through: an [image] (its animation plays over the page). */
    class VoteSuccessActionData(
        @SerializedName("image")
        val image: ImageData? = null
    ) : Serializable
}

package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** Who read a message: each reader's read event. */
class ReadReceiptsResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("events") val events: Events? = null,
) {
    class Events(@SerializedName("read") val readEvents: List<ReadEvent>? = null)

    /** A reader: their ids, name, photo and when they read it (epoch ms, as text). */
    class ReadEvent(
        @SerializedName("user_id") val userId: String? = null,
        @SerializedName("client_id") val clientId: String? = null,
        @SerializedName("user_name") val userName: String? = null,
        @SerializedName("photo_url") val photoUrl: String? = null,
        @SerializedName("timestamp") val timestamp: String? = null,
    )
}

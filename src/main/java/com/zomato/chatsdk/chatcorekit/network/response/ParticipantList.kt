package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A conversation's participants, as the chat server lists them. */
class ParticipantList(
    @SerializedName("participants") private val participants: List<Participant>? = null,
) : Serializable {
    fun getParticipants(): List<Participant>? = participants
}

/** One participant of a conversation: their ids, name, photo and presence. */
class Participant(
    @SerializedName("user_id") private val userId: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("photo_url") private val photoUrl: String? = null,
    @SerializedName("presence") val presence: ParticipantPresence? = null,
) : Serializable {
    fun getUserId(): String? = userId

    fun getName(): String? = name

    fun getPhotoUrl(): String? = photoUrl
}

/** A participant's presence: their current status and the pubsub topic where it changes. */
class ParticipantPresence(
    @SerializedName("current_status") val currentStatus: PresenceStatus? = null,
    @SerializedName("pubsub_info") val presencePubsubInfo: PubsubInfo? = null,
) : Serializable

/**
 * A participant's status: [status] 1 is online; [lastSeenTime] is when they were last seen
 * (milliseconds since the epoch, 0 when never). The presence topic's messages carry this object.
 */
class PresenceStatus(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("last_seen_time") val lastSeenTime: Long? = null,
) : Serializable

package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a refresh of the hand-cricket room asks for: close the room, or stop its live (MQTT) updates. */
class HCRoomRefreshData(
    @SerializedName("should_finish")
    val shouldFinish: Boolean? = null,
    @SerializedName("should_unsubscribe_mqtt")
    val shouldUnsubscribeMqtt: Boolean? = null,
) : Serializable

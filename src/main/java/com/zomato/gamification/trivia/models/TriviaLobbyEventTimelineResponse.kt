package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A trivia lobby's event timeline as the server sends it: how long the event runs ([eventDuration], seconds). */
class TriviaLobbyEventTimelineResponse(
    @Expose @SerializedName("event_duration") val eventDuration: Long? = null
) : Serializable

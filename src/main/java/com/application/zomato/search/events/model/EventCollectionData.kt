package com.application.zomato.search.events.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page of the events page from the server: its title, its row of featured events (the "ctls") and its events. */
class EventCollectionData(
    @SerializedName("page_title")
    private val pageTitle: String? = null,
    @SerializedName("event_ctls")
    private val eventCtls: List<EventRvData>? = null,
    @SerializedName("events")
    private val events: List<EventRvData>? = null
) : Serializable {
    fun getPageTitle(): String? = pageTitle

    fun getEventCtls(): List<EventRvData>? = eventCtls

    fun getEvents(): List<EventRvData>? = events
}

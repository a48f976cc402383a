package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One tracking row a server item carries: the table it goes to and its events' payloads. */
open class TrackingData(
    @SerializedName("table_name")
    @Expose
    val tableName: String? = null,
    @SerializedName("event_names")
    @Expose
    val eventNames: EventNames? = null
) : Serializable {

    /** The payload sent with every event of this row; a JSON string. */
    @SerializedName("common_payload")
    @Expose
    var commonPayload: String? = null

    /** The payload sent for each event; a tap's is a JSON string. */
    class EventNames(
        @SerializedName("tap")
        @Expose
        val tap: String? = null
    ) : Serializable
}

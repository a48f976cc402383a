package com.library.zomato.jumbo2

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.library.zomato.jumbo2.tables.NotificationTracking
import org.json.JSONObject

/** Turns a table row into the JSON payload that Jumbo sends. */
object JumboHelper {
    /** [row]'s fields with [config]'s app fields (user, app version) added. */
    @JvmStatic
    fun toPayload(row: Any, config: Jumbo.Config = Jumbo.config): String {
        val json = Gson().toJsonTree(row).asJsonObject ?: JsonObject()
        config.userId?.let { json.addProperty("user_id", it) }
        config.appVersion?.let { json.addProperty("app_version", it) }
        return json.toString()
    }

    /** The notification event's fields (of [tracking]) as JSON. */
    @JvmStatic
    fun getNotificationTrackingData(tracking: NotificationTracking): JSONObject = toJson(tracking)

    /** [row]'s fields as JSON. */
    @JvmStatic
    fun toJson(row: Any): JSONObject = JSONObject(Gson().toJson(row))

    /** The fields every event carries: the user and the app's version told by [appInterface]. */
    @JvmStatic
    fun getBaseJson(appInterface: Jumbo.AppInterface?): JSONObject = JSONObject().apply {
        appInterface?.getUserId()?.let { put("user_id", it) }
        appInterface?.getAppVersion()?.let { put("app_version", it) }
    }

    /** The event [eventName] (of [eventId], if any) with its fields [json]. */
    @JvmStatic
    fun getEventJson(eventName: String, eventId: String?, json: JSONObject): JSONObject = JSONObject().apply {
        put("ename", eventName)
        eventId?.let { put("event_id", it) }
        put("fields", json)
    }

    /** What is sent for one event: the [base] fields, the [event] and the user it is sent for. */
    class Payload(val payload: JSONObject)

    @JvmStatic
    fun buildPayload(base: JSONObject, event: JSONObject, userId: String?): Payload = Payload(
        JSONObject().apply {
            put("base", base)
            put("event", event)
            userId?.let { put("user_id", it) }
        }
    )
}

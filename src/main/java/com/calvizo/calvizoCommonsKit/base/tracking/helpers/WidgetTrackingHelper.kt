package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's description of a widget, sent with the events of taps on it. */
class WidgetMeta(
    @SerializedName("widget_id")
    val widgetId: String? = null,
    @SerializedName("widget_name")
    val widgetName: String? = null,
    @SerializedName("custom_data")
    val customData: Map<String, Any?>? = null
) : Serializable

/** Builds the widget properties of an analytics event. */
object WidgetTrackingHelper {

    @JvmStatic
    fun buildWidgetMap(meta: WidgetMeta, isImpression: Boolean): Map<String, Any?> =
        mapOf("widget_id" to meta.widgetId, "widget_name" to meta.widgetName, "is_impression" to isImpression)
}

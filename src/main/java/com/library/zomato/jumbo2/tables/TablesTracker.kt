package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/**
 * An analytics event of the app's event table: its name, the restaurant and order it is about, and
 * for a media impression the media's type, position and url.
 */
class TablesTracker private constructor(
    val eventName: String?,
    val resId: String?,
    val orderId: String?,
    val mediaType: String?,
    val position: String?,
    val url: String?,
    val eventValue: String? = null,
    val primaryValue: String? = null,
    val secondaryValue: String? = null,
    /** The location flow's session, so location taps can be tied together. */
    val sessionId: String? = null,
    /** The event's JSON payload (e.g. a received notification's data). */
    val payload: String? = null,
    /** The thing the event is about (e.g. an address's id) and where it was sent from. */
    val entityId: String? = null,
    val source: String? = null,
) {

    /** Collects an event's fields; [build] makes the event to send with [com.library.zomato.jumbo2.Jumbo]. */
    class Builder {
        @JvmField var eventName: String? = null

        /** The event's value (the same as [eventValue]). */
        var value: String?
            get() = eventValue
            set(v) { eventValue = v }
        @JvmField var resId: String? = null
        @JvmField var orderId: String? = null
        @JvmField var mediaType: String? = null
        @JvmField var position: String? = null
        @JvmField var url: String? = null
        @JvmField var eventValue: String? = null
        @JvmField var primaryValue: String? = null
        @JvmField var secondaryValue: String? = null
        @JvmField var sessionId: String? = null
        @JvmField var payload: String? = null
        @JvmField var entityId: String? = null
        @JvmField var source: String? = null
        /** The event's values by place, where it carries no [eventValue] or [primaryValue]. */
        @JvmField var var1: String? = null
        @JvmField var var2: String? = null
        /** The kind and address of the content the event is about, where no [mediaType]/[url] is set. */
        @JvmField var contentType: String? = null
        @JvmField var contentUrl: String? = null

        /** The event's action (the same as [eventName]) and its extra detail (the same as [payload]). */
        var action: String?
            get() = eventName
            set(v) { eventName = v }
        var misc: String?
            get() = payload
            set(v) { payload = v }

        /** A checkout event's button label, item count, subtotal and items (its value, primary and secondary values, and payload). */
        var buttonText: String?
            get() = eventValue
            set(v) { eventValue = v }
        var itemCount: String?
            get() = primaryValue
            set(v) { primaryValue = v }
        var subtotal: String?
            get() = secondaryValue
            set(v) { secondaryValue = v }
        var items: String?
            get() = payload
            set(v) { payload = v }

        /** Sets the event's value by place: 1 is [var1], 2 is [var2]. */
        fun setVar(index: Int, value: String?) = apply {
            when (index) {
                1 -> var1 = value
                2 -> var2 = value
                else -> throw IllegalArgumentException("No var $index")
            }
        }

        fun build(): TablesTracker = TablesTracker(eventName, resId, orderId, mediaType ?: contentType, position, url ?: contentUrl, eventValue ?: var1, primaryValue ?: var2, secondaryValue, sessionId, payload, entityId, source)

        /** Builds the event and tracks it. */
        fun send() = Jumbo.trackEvent(build())

        /** The same as [send]. */
        fun track() = send()
    }

    /**
     * An event of the ordering screens: its [var1] is the event's value, [userGoldFlag] ("1" or "0")
     * and [pageSource] (the page it was sent from) go as its primary and secondary values.
     */
    class JumboEventBuilder {
        @JvmField var eventName: String? = null
        @JvmField var resId: String? = null
        @JvmField var var1: String? = null
        @JvmField var userGoldFlag: String? = null
        @JvmField var pageSource: String? = null
        /** An event's values by place (where it carries no [var1], [userGoldFlag] or [pageSource]); the fourth names where it was sent from. */
        @JvmField var firstValue: String? = null
        @JvmField var secondValue: String? = null
        @JvmField var thirdValue: String? = null
        @JvmField var fourthValue: String? = null
        /** The location flow's session the event belongs to. */
        @JvmField var sessionId: String? = null

        /** The event's table (the same as [eventName]); a search event's section, title and page (its first, second and third values). */
        var tableName: String?
            get() = eventName
            set(v) { eventName = v }
        var subSection: String?
            get() = firstValue
            set(v) { firstValue = v }
        var subTitle: String?
            get() = secondValue
            set(v) { secondValue = v }
        var page: String?
            get() = thirdValue
            set(v) { thirdValue = v }

        fun build(): TablesTracker = TablesTracker(
            eventName, resId, null, null, null, null, var1 ?: firstValue, userGoldFlag ?: secondValue,
            pageSource ?: thirdValue, sessionId, source = fourthValue
        )

        /** Builds the event and tracks it. */
        fun send() = Jumbo.trackEvent(build())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    override fun toString(): String = "$eventName res_id=$resId order_id=$orderId" +
        (if (mediaType != null) " media_type=$mediaType position=$position url=$url" else "") +
        (eventValue?.let { " value=$it" } ?: "") +
        (primaryValue?.let { " primary=$it secondary=$secondaryValue" } ?: "") +
        (payload?.let { " payload=$it" } ?: "")
}

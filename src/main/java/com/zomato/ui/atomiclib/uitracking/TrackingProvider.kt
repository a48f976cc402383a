package com.zomato.ui.atomiclib.uitracking

/** Receives the UI kit's tracking events: the tapped or shown data and the event's name. */
interface TrackingProvider {
    fun trackEvent(data: Any?, eventName: String)

    /** A tap on [data]. */
    fun trackClick(data: Any?) = trackEvent(data, "tap")

    /** Tracks a tap on [data] with [variables] (e.g. what was picked). */
    fun fireEvent(data: Any?, variables: Map<String, Any?> = emptyMap()) = trackEvent(data, "tap", variables)

    /** Tracks a tap on [data] (the same as [trackClick]). */
    fun track(data: Any?) = trackClick(data)

    /** The same as [trackClick]. */
    fun trackClickEvent(data: Any?) = trackClick(data)

    /** A tap on an icon (its data). */
    fun trackIconClicked(data: Any?) = trackClick(data)

    /** A tap on a button (its data). */
    fun trackButtonClick(data: Any?) = trackClick(data)

    /** A tap on [data] with extra variables (e.g. "var6" to the state the tap moves toward). */
    fun trackClick(data: Any?, variables: Map<String, Any?>) = trackEvent(data, variables.mapValues { it.value.toString() })

    /** An interaction with [data] other than a tap (e.g. a tag that was acted on). */
    fun trackInteraction(data: Any?) = trackEvent(data, "interaction")

    /** [data] was shown. */
    fun trackImpression(data: Any?) = trackEvent(data, "impression")

    /**
     * A tap on [data] with extra variables; a provider that keeps the variables overrides this,
     * others record the tap alone.
     */
    fun trackEvent(data: Any?, variables: Map<String, String>) = trackEvent(data, "tap")

    /** An [eventName] on [data] with extra variables; others record the event alone. */
    fun trackEvent(data: Any?, eventName: String, variables: Map<String, Any?>) = trackEvent(data, eventName)

    /** [data]'s tracking rows were shown. */
    fun trackData(data: TrackingDataProvider) = trackEvent(data, "impression")

    /** [data]'s tracking rows for an [eventName] (e.g. "tap"); others record the event alone. */
    fun trackData(data: BaseTrackingData?, eventName: String, extra: Any?) = trackEvent(data, eventName)

    /** The snippets of a page's [response] were shown ([eventName], e.g. "impression"). */
    fun trackSnippetImpressions(response: Any?, eventName: String) = trackEvent(response, eventName)

    /** Logs a page's [response] (whose provider request id ties it to its server call). */
    fun reportLogWithProviderRequestId(response: Any?) = trackEvent(response, "provider_request_id_log")
}

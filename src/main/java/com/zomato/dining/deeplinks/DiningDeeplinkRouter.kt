/*
 * Turns a dining deeplink URI into an Intent by checking only its first path segment. "event"
 * opens the live-event description screen with an API call built from the URI's query parameters.
 * "search" opens the live home screen with a search init model made from the query string. Any
 * other segment, or a URI with no path segments, gives null.
 */
package com.zomato.dining.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.search.data.DiningSearchResultType
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.dining.zomatoLive.ZLiveEventsDescriptionActivity
import com.zomato.dining.zomatoLive.ZomatoLiveHomeActivity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

object DiningDeeplinkRouter {
    /**
     * Creates intents for the dining deeplinks handled here
     * @param context: Context used to build the intent
     * @param deeplink: Deeplink URI
     */
    @JvmStatic
    fun buildIntent(context: Context, deeplink: Uri): Intent? {
        val pathSegments = deeplink.pathSegments

        if (pathSegments.isNotEmpty()) {
            when {
                pathSegments[0] == "event" -> {
                    // Inside `with`, `this` is the config that wraps a gateway call to the
                    // event-details path, so that config is what travels as the "api_action_data"
                    // extra.
                    return with(
                        GenericFragmentConfig(
                            ApiCallActionData(
                                urlPath = "gw/zlive/events/details",
                                params = NetworkUtils.getQueryParamsMap(deeplink)
                            )
                        )
                    ) {
                        val intent = Intent(context, ZLiveEventsDescriptionActivity::class.java)
                        intent.putExtra("KeyCommonsTag", "DiningSdk")
                        intent.putExtra("api_action_data", this)
                        // Both optional flags are put explicitly as null; the Serializable cast
                        // picks that putExtra overload and removes any ambiguity between
                        // overloads.
                        intent.putExtra("light_status_bar", null as Serializable?)
                        intent.putExtra("trigger_v17_flow", null as Serializable?)
                        intent
                    }
                }
                pathSegments[0] == "search" -> {
                    // Only the parsed query string and the EVENTS result type carry data here;
                    // every other argument is a fixed empty string or null.
                    return with(
                        DiningSearchV14Activity.InitModel(
                            "",
                            null,
                            NetworkUtils.parseQueryString(deeplink.query),
                            null,
                            DiningSearchResultType.EVENTS,
                            false,
                            "",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    ) {
                        val intent = Intent(context, ZomatoLiveHomeActivity::class.java)
                        intent.putExtra("KEY_CONFIG", this)
                        intent
                    }
                }
                else -> return null
            }
        }
        return null
    }
}

package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data of an "api_call_on_tap" action: the endpoint to call and what to send to it, and the
 * action to run once the call succeeds.
 */
class ApiCallActionData(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("post_params")
    var postParams: String? = null,
    @SerializedName("post_body")
    var postBody: String? = null,
    @SerializedName("success_action")
    var successAction: ActionItemData? = null,
    /** The endpoint's path on the app's API host, called with [params] as its query. */
    @SerializedName("url_path")
    var urlPath: String? = null,
    @SerializedName("params")
    var params: HashMap<String, String>? = null,
    /** How [postParams] are sent: "application/json" as a JSON body, otherwise form-encoded. */
    @SerializedName("request_encoding_type")
    var requestEncodingType: String? = null
) : Serializable {
    /** Told how the call ended; set by the view that starts it, not sent by the server. */
    @Transient
    var completionListener: ApiCallCompletionListener? = null
}

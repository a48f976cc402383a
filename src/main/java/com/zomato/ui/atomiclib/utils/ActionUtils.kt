package com.zomato.ui.atomiclib.utils

import com.google.gson.GsonBuilder
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.net.URLEncoder

/** Helpers for the server's click actions. */
object ActionUtils {
    /**
     * A copy of [apiCallData] whose post params also carry [extraParams] and [data] (form-encoded,
     * e.g. "rating=4&review_text=Good"); a value that is a map is sent as its JSON, null entries kept.
     */
    @JvmStatic
    fun mergeApiCallParams(extraParams: Map<String, Any?>?, data: Map<String, Any?>, apiCallData: ApiCallActionData?): ApiCallActionData? {
        apiCallData ?: return null
        val added = (extraParams.orEmpty() + data).entries.joinToString("&") { (key, value) ->
            val text = if (value is Map<*, *>) GsonBuilder().serializeNulls().create().toJson(value) else value?.toString().orEmpty()
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(text, "UTF-8")
        }
        val params = listOfNotNull(apiCallData.postParams?.takeIf { it.isNotEmpty() }, added.takeIf { it.isNotEmpty() }).joinToString("&")
        return ApiCallActionData(apiCallData.url, params, apiCallData.postBody, apiCallData.successAction, apiCallData.urlPath, apiCallData.params, apiCallData.requestEncodingType)
    }
}

// Stands for the Facebook SDK's Graph API request (com.facebook.GraphRequest): c() sends it (its
// executeAndWait). No Facebook server runs here: the requests sent are kept, in order, in [sent], and each
// answers with a response that holds no JSON object (GraphResponse.b). k.i(...) is its newPostRequest; b is its callback,
// told a(response) when its response came.
package com.facebook

import android.os.Bundle
import org.json.JSONObject

class GraphRequest(val graphPath: String?, val parameters: Bundle?) {
    fun c(): GraphResponse {
        synchronized(sent) { sent.add(this) }
        return GraphResponse(this, null)
    }

    /** Makes requests: i(...) is a POST to [graphPath] with [parameters]; [callback] would hear its response. */
    class Factory {
        fun i(graphPath: String?, parameters: Bundle?, callback: Any?): GraphRequest = GraphRequest(graphPath, parameters)
    }

    fun interface b {
        fun a(response: GraphResponse)
    }

    companion object {
        @JvmField
        val sent: MutableList<GraphRequest> = ArrayList()

        @JvmField
        val k = Factory()
    }
}

/** A request's answer: its JSON object [b] (null when the answer held none). */
class GraphResponse(val request: GraphRequest, @JvmField val b: JSONObject?)

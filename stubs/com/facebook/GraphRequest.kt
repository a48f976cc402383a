// Stands for the Facebook SDK's Graph API request (com.facebook.GraphRequest): c() sends it (its
// executeAndWait). No Facebook server runs here: the requests sent are kept, in order, in [sent].
package com.facebook

import android.os.Bundle

class GraphRequest(val graphPath: String?, val parameters: Bundle?) {
    fun c() {
        synchronized(sent) { sent.add(this) }
    }

    companion object {
        @JvmField
        val sent: MutableList<GraphRequest> = ArrayList()
    }
}

// Stands for the Facebook SDK's codeless view indexer (com.facebook.appevents.codeless.ViewIndexer) under its shortened
// name: c() schedules the indexing, which runs while [scheduled]; [c] is its indexing timer (one at a time), [d] the
// digest of the views it last sent; b(request, digest) sends an indexing request made by a.a(tree, token, appId).
package com.facebook.appevents.codeless

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import java.util.Timer

class g {
    @JvmField
    var c: Timer? = null

    @JvmField
    var d: String? = null

    var scheduled = false
        private set

    fun c() {
        scheduled = true
    }

    fun b(request: GraphRequest?, digest: String?) {
        if (request != null) {
            request.c()
            d = digest
        }
    }

    companion object a {
        @JvmStatic
        fun a(tree: String, token: AccessToken?, appId: String?): GraphRequest =
            GraphRequest("$appId/app_indexing", Bundle().apply {
                putString("tree", tree)
                token?.let { putString("access_token", it.token) }
            })
    }
}

// Stands for the Facebook SDK's codeless view indexer (com.facebook.appevents.codeless.ViewIndexer) under its shortened
// name: c() schedules the indexing, which runs while [scheduled]; [c] is its indexing timer (one at a time), [d] the
// digest of the views it last sent.
package com.facebook.appevents.codeless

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
}

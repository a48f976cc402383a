/*
 * Stores the current time as the drafts-count tracking timestamp, then sends one table event with
 * action review_drafts_analysis and the drafts count as text. The timestamp is saved before the
 * count is read.
 */
package com.library.zomato.ordering.home

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.commons.helpers.BasePreferencesManager

@Suppress("FunctionName")
internal suspend fun (() -> Unit).trackDraftsCount() {
    val currentTimeMillis = System.currentTimeMillis()
    BasePreferencesManager.putLong(currentTimeMillis, "drafts_count_track_timestamp")
    // If the receiver is null, the safe call yields null and toString gives the text "null".
    val draftsCount = androidx.compose.foundation.text.n.i?.getDraftsCount().toString()
    var tableEventTracker: TablesTracker.Builder = TablesTracker.builder()
    with(tableEventTracker) {
        action = "review_drafts_analysis"
        misc = draftsCount
    }
    Jumbo.track(
        tableEventTracker.build()
    )
}

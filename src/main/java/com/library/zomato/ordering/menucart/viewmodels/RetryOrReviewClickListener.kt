/*
 * Casts target at click time according to type, so a target that does not match its type fails
 * only when clicked, with a ClassCastException.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.view.View

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener

/**
 * Shared click listener: type 0 retries loading the menu, any other type reloads the review screen's snippet data.
 */
class RetryOrReviewClickListener(private val target: Any, private val type: Int) : ActionClickListener {

    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                val viewModel = this.target as MenuFragmentViewModelImpl
                val failureType = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE
                val builder = TablesTracker.Builder()
                // Logs a retry event carrying the failure type's enum name before the menu is
                // refreshed.
                builder.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
                builder.eventValue = failureType.name
                Jumbo.trackEvent(builder.build())
                // Passes null, so the refresh runs without any page data.
                viewModel.refreshMenu(null)
            }
            else -> {
                // If snippetData is null, the safe call skips getData and the click does nothing.
                val snippetData = (this.target as ReviewActivity).snippetData
                snippetData?.getData()
            }
        }
    }
}

package com.zomato.reviewsFeed

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the reviews kit asks of the app: opening an action (a deep link, a page) from a review screen. */
interface ReviewsKitCommunicator {
    fun open(context: Context?, actionItemData: ActionItemData?)
}

package com.library.zomato.ordering.dine.tableReview.view

import java.io.Serializable

/** What the table review page is opened with: the dining table's session ([tabId]). */
class DineTableReviewInitModel(val tabId: String? = null) : Serializable

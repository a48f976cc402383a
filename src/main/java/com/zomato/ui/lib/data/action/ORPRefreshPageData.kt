package com.zomato.ui.lib.data.action

import java.io.Serializable

/** A server action's request to refresh the order-rating page. */
class ORPRefreshPageData : Serializable

package com.zomato.ui.lib.data.action

import java.io.Serializable

/** A server action's request to refresh the search pages. */
class SearchRefreshData : Serializable

package com.zomato.ui.lib.utils.rv.pulltorefresh

import java.io.Serializable

/** How a page's list offers pull-to-refresh, as its response gives it. */
class PullToRefreshModel : Serializable

package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** Whether a search page shows the aero bar ([shouldShow]), and whether it slides in when shown ([config]). */
class SearchAeroBarState(
    val shouldShow: Boolean,
    val config: Boolean? = null
) : Serializable

package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** The server's guided tour of a screen (shown by the tour helper). */
class GuidedTourData : Serializable

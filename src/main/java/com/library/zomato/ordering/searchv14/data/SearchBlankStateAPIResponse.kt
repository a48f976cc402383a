package com.library.zomato.ordering.searchv14.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** What the suggestions page shows before anything is typed (its blank state): its items in order. */
class SearchBlankStateAPIResponse(
    val items: List<UniversalRvData>? = null
) : Serializable

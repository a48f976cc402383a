/*
 * Groups an optional snippet header, a recycler-view item list and a bottom button; each defaults
 * to null, so callers pass only what they have.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class RestaurantKnowMoreListDisplayData(
    val header: SnippetResponseData? = null,
    val list: List<UniversalRvData>? = null,
    val bottomButton: ButtonData? = null
)

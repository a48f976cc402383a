/*
 * Handles the recommended-items response. It stores the body on the menu repo, then turns the
 * exclusion groups into a map from each excluded item id to the positions of the groups naming it,
 * and hands that map to the cart repository. A failure changes nothing.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.zomato.commons.network.retrofit.APICallback

import retrofit2.Call
import retrofit2.Response

class RecommendedItemsCallback(
    val menuRepo: MenuRepoImpl,
) : APICallback<RecommendedItemsResponse>() {
    override fun onResponseImpl(
        call: Call<RecommendedItemsResponse?>,
        response: Response<RecommendedItemsResponse?>?,
    ) {
        val data = response?.body()
        menuRepo.recommendedItemsResponse = data
        val exclusionListMap =
            data
                ?.forRecommendationData
                ?.alternateRecommendationsConfig
                ?.exclusionList
        val hashMap = LinkedHashMap<String, MutableList<String>>()
        // For groups [[a,b],[b]], the map is a→["0"] and b→["0","1"]. A null group still uses up
        // its position, and LinkedHashMap keeps ids in first-seen order.
        exclusionListMap?.forEachIndexed { index, excludedCategory ->
            excludedCategory?.exclusionList?.forEach { item ->
                hashMap
                    .getOrPut(item) { mutableListOf() }
                    .add(index.toString())
            }
        }
        menuRepo.cartRepository?.setItemCategoryHashMap(hashMap)
    }

    override fun onFailureImpl(
        call: Call<RecommendedItemsResponse?>,
        t: Throwable,
    ) {
    }
}

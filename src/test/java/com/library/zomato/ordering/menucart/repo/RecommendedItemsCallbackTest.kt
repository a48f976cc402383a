/*
 * Feeds RecommendedItemsCallback real Retrofit responses from a LocalApiServer route. It then
 * checks what the callback leaves on MenuRepoImpl and on a stub CartRepository. A first answer
 * with three exclusion groups must produce the item-to-category map and be stored. A second, empty
 * answer must clear the stored response.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET

/** The recommended-items answer is kept on the menu repository and its exclusion lists become the cart's item-to-category map. */
@RunWith(RobolectricTestRunner::class)
class RecommendedItemsCallbackTest {

    interface Service {
        /**
         * The path matches the LocalApiServer route, so calls from the created service reach that
         * route.
         */
        @GET("recommended_items")
        fun get(): Call<RecommendedItemsResponse>
    }

    @Test
    fun theAnswerIsStoredAndEachExcludedItemMapsToItsCategories() {
        // The groups sit at indices 0, 1 and 2, and index 1 is null. "a" appears in groups 0 and
        // 2, and "b" only in group 0. The expected map is therefore a→["0","2"] and b→["0"]: the
        // null group adds nothing but still uses up its index.
        var answer = """{"for_recommendation_data":{"alternate_recommendations_config":{"exclusion_list":[
            {"exclusion_list":["a","b"]}, null, {"exclusion_list":["a"]}]}}}"""
        // An empty answer is served as 204, so the response arrives without a body.
        LocalApiServer.start().route("recommended_items") { LocalApiServer.Reply(if (answer.isEmpty()) 204 else 200, answer) }
        var map: HashMap<String, MutableList<String>>? = null
        val repo = MenuRepoImpl().apply { cartRepository = object : CartRepository {
            override val selectedItems = LinkedHashMap<String, MutableList<OrderItem>>()
            // Captures the map the callback hands to the cart repository.
            override fun setItemCategoryHashMap(itemCategoryHashMap: HashMap<String, MutableList<String>>) { map = itemCategoryHashMap }
        } }
        val callback = RecommendedItemsCallback(repo)
        val call = RetrofitHelper.createService(Service::class.java).get()
        callback.onResponse(call, call.execute())

        assertEquals(mapOf("a" to listOf("0", "2"), "b" to listOf("0")), map)
        assertEquals(listOf("a"), repo.recommendedItemsResponse!!.forRecommendationData!!.alternateRecommendationsConfig!!.exclusionList!![2]!!.exclusionList)

        // An answer without a body clears the stored one.
        answer = ""
        // A Retrofit Call can be executed only once, so a clone repeats the request and receives
        // the now-empty answer.
        val empty = call.clone()
        callback.onResponse(empty, empty.execute())
        assertNull(repo.recommendedItemsResponse)
    }
}

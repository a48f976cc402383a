/*
 * Checks mappers that each pick one piece out of a master response or a search history, with the
 * constructor number choosing the case. With case 0, RestaurantActionsMapper,
 * RestaurantAudioSessionMapper and RestaurantTabMapper each return one field of a successful
 * MasterApiResponseData, and a loading resource gives null for the audio session mapper. With case
 * 2, RestaurantTabsMetadataMapper turns recent searches into names.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.menucart.models.MenuPageHeaderData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class RestaurantMappersTest {

    @Test
    fun theMappersPickTheirFieldsFromASuccessfulMasterResponseOnly() {
        val actions = NavigationActions()
        val metadata = RestaurantMetaData("Tandoor", "North Indian")
        val header = MenuPageHeaderData(true)
        val loaded = Resource.success(MasterApiResponseData(actions, metadata, header))

        // assertSame shows the mapper hands back the very object held inside the response, not an
        // equal one.
        assertSame(actions, RestaurantActionsMapper(0).apply(loaded))
        assertSame(metadata, RestaurantAudioSessionMapper(0).apply(loaded))
        assertSame(header, RestaurantTabMapper(0).apply(loaded))
        assertNull(RestaurantAudioSessionMapper(0).apply(Resource.loading(MasterApiResponseData(actions, metadata, header))))
        // With case 1, RestaurantActionsMapper takes a LoadState instead, and FAILED maps to true.
        assertEquals(true, RestaurantActionsMapper(1).apply(LoadState.FAILED))
    }

    @Test
    fun theSearchHistoryListsNamedSearchesMostRecentFirst() {
        // The timestamps are 1, 3 and 2. The entry with no name is dropped even though it is the
        // newest, and the rest come newest first, so biryani (2) precedes pizza (1).
        val history = listOf(RecentSearches("pizza", 1L), RecentSearches(null, 3L), RecentSearches("biryani", 2L))
        assertEquals(listOf("biryani", "pizza"), RestaurantTabsMetadataMapper(2).apply(history))
        // A null history maps to null rather than to an empty list.
        assertNull(RestaurantTabsMetadataMapper(2).apply(null))
    }
}

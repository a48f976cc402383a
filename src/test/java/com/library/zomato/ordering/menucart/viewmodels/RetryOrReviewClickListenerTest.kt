/*
 * Checks that a RetryOrReviewClickListener click makes MenuFragmentViewModelImpl fetch the cart
 * restaurant's menu through GenericListingStandIn's "getMenu" answer. On success the menu, its
 * rows and a SUCCESS status are published. A later failed fetch must report ERROR while the
 * earlier menu stays. The repository's resId 7 is expected to reach the server as the "res_id"
 * param.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.HttpError
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.network.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RetryOrReviewClickListenerTest {

    /**
     * Resets GenericListingStandIn's served answers and recorded requests between tests.
     */
    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun retryLoadsTheCartRestaurantsMenuFromTheServer() {
        // i2 is hidden by is_visible false and i3 is out of stock. The expected rows keep i3 and
        // drop only i2.
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": [{"id": "i1", "name": "Dal"},
            {"id": "i2", "name": "Naan", "is_visible": false}, {"id": "i3", "name": "Rice", "item_state": "out_of_stock"}]}]}"""))
        val viewModel = MenuFragmentViewModelImpl(CartRepoImpl().apply { resId = 7 })
        // Observed forever so the LiveData stays active without a lifecycle owner.
        viewModel.getMenuLD().observeForever {}

        // onClick needs some View, so a bare one built on the application context is enough.
        RetryOrReviewClickListener(viewModel, 0).onClick(View(RuntimeEnvironment.getApplication()))
        idleUntil { viewModel.getMenuLD().value != null }

        // single() shows that exactly one request was made, and that it carried the repository's
        // res id as a string.
        assertEquals("7", GenericListingStandIn.requests.single().params["res_id"])
        assertEquals(Resource.Status.SUCCESS, viewModel.getRepository().getMenuInfoLiveData().value!!.status)
        assertEquals("m1", viewModel.getMenuLD().value!!.id)
        // The hidden item is no row of the menu.
        assertEquals(listOf("i1", "i3"), viewModel.getRepository().getUniversalRvDataList().map { (it as MenuItemData).id })

        // A failed reload reports the error and keeps the menu shown.
        GenericListingStandIn.serve("getMenu", HttpError(500))
        // The same click again, now served a 500 error.
        RetryOrReviewClickListener(viewModel, 0).onClick(View(RuntimeEnvironment.getApplication()))
        idleUntil { viewModel.getRepository().getMenuInfoLiveData().value?.status == Resource.Status.ERROR }
        assertEquals("m1", viewModel.getRepository().getMenu()!!.id)
        // The loading flag returns to false after the failure.
        assertEquals(false, viewModel.getRepository().getLoadingLiveData().value)
    }
}

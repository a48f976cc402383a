/*
 * Tests ViewModelResultMapper with two view models: a generic listing view model, whose header and
 * overlay LiveData it updates from a Resource, and a cart view model, for which it maps a
 * GenericCartButtonData to a possibly null button. Each test builds its mapper from a view model
 * and an integer, then feeds it inputs in sequence. Each step checks the state the mapper left in
 * the view model, or the value it returned.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse.CartButtonsData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse.PaymentSdkData
import com.google.gson.Gson
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponseData
import com.zomato.android.zcommons.genericlisting.repository.GenericListingRepository
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartRepository
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelResultMapperTest {

    private fun header(text: String) = HeaderData(TextData(text))

    @Test
    fun aListingSuccessWithoutAPageChangesNothingAndThePageHeaderWinsOverTheNestedOne() {
        // The view model starts with the Offers header, so a title read before any page arrives
        // shows that value.
        val viewModel = GenericListingViewModelImpl(GenericListingRepository("v1/listing", null, null, Gson()), header("Offers"))
        val mapper = ViewModelResultMapper(viewModel, 0)
        val title = { viewModel.headerLiveData.value?.title?.text }

        // A success with a null body returns null, leaves the overlay unset and keeps the initial
        // header.
        assertNull(mapper.apply(Resource.success<GenericListingResponse>(null)))
        assertNull(viewModel.overlayLiveData.value)
        assertEquals("Offers", title())

        val nested = GenericListingResponseData(headerTitle = header("Nested"))
        // A page whose only header is the nested one makes that header the title and sets the
        // overlay to type 0.
        mapper.apply(Resource.success(GenericListingResponse(genericListingResponseData = nested)))
        assertEquals("Nested", title())
        assertEquals(0, viewModel.overlayLiveData.value?.overlayType)
        // When both the page and its nested data carry a header, the page-level header is the one
        // shown.
        mapper.apply(Resource.success(GenericListingResponse(headerTitle = header("Page"), genericListingResponseData = nested)))
        assertEquals("Page", title())
    }

    @Test
    fun theZomatoPayCartCanOnlyForceTheLeftViewHiddenAndEmitsNoButtonWithoutPaymentData() {
        val repository = ZomatoPayV3CartRepository()
        val mapper = ViewModelResultMapper(ZomatoPayV3CartViewModelImpl(repository), 3)
        // Maps a button and reads back isLeftViewHidden. The result is null when the mapper
        // returned no button.
        val leftHidden = { button: GenericCartButtonData -> (mapper.apply(button) as GenericCartButtonData?)?.isLeftViewHidden }

        // Before the repository holds a cart page with payment data, the mapper returns no button.
        assertNull(mapper.apply(GenericCartButtonData(false)))
        // The mapper reads the repository's current cart response on each call, so updating it
        // between calls changes the next result.
        repository.updateCartPageResponse(ZomatoPayV3CartPageResponse(PaymentSdkData(CartButtonsData(true))))
        assertEquals(true, leftHidden(GenericCartButtonData(false)))
        repository.updateCartPageResponse(ZomatoPayV3CartPageResponse(PaymentSdkData(CartButtonsData(false))))
        // With the cart flag false the button keeps its own value, false here and true on the next
        // line. The flag can therefore force the left view hidden but never force it shown.
        assertEquals(false, leftHidden(GenericCartButtonData(false)))
        assertEquals(true, leftHidden(GenericCartButtonData(true)))
    }
}

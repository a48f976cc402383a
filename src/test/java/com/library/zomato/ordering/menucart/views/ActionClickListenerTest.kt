/*
 * Checks a fallback in ActionClickListener: when the ButtonDataWithActionType has no action of its
 * own, the listener runs the snippet's deeplink action instead. That action lands in the cart view
 * model's deeplinkActionLD.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {

    @Test
    fun aCartRowsButtonWithoutItsOwnActionRunsTheRowsAction() {
        val link = DeeplinkActionData("zomato://offers")
        val snippet = V2ImageTextSnippetDataType15(ActionItemData("deeplink", link))
        // The fragment is never attached; only its view model is set, which is all this path
        // reads.
        val cart = CartFullPageFragment().apply { cartViewModel = CartFragmentViewModel() }
        // The clicked view is passed as null, so this path works without one.
        ActionClickListener(snippet, cart, ButtonDataWithActionType(), 0).onClick(null)
        // The LiveData receives the snippet's own DeeplinkActionData.
        assertEquals(link, cart.cartViewModel!!.deeplinkActionLD.value)
    }
}

/*
 * Starts the menu-cart activity in full-page cart mode with an empty served menu, then pushes one
 * cart row into the full-page cart's view model. It then asks the activity to refresh the cart and
 * expects the row to be drawn. The list is empty before the refresh, so the rendered row comes
 * from the host's refresh and not from the value being set.
 */
package androidx.camera.view

import android.content.Intent
import android.widget.TextView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The full-page cart observes its host's cart-updated event with case 15, as the cart page joins it. */
@RunWith(RobolectricTestRunner::class)
class MultiScreenObserverTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun theFullPageCartShowsTheCartAgainWhenItsHostRefreshesTheCart() {
        // The preference is written before the activity is built, and the cast to
        // CartFullPageFragment below depends on this mode.
        BasePreferencesManager.putString("cart_config_mode", "full_page")
        // An empty menus list lets the menu load finish without dishes, while go_to_cart asks the
        // activity for its cart fragment.
        GenericListingStandIn.serve("getMenu", Page("""{"menus": []}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java)
            .putExtra("res_id", 7).putExtra("delivery_mode", "delivery").putExtra("go_to_cart", true)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // The fragment is added only after work off the main thread, hence the polling wait and
        // the extra idle before it is looked up.
        idleUntil { activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) != null }
        ShadowLooper.idleMainLooper()
        val cart = activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as CartFullPageFragment
        // Setting the LiveData directly fills the repo without any network answer; Gson builds the
        // row from order_item JSON that holds a name and a quantity.
        cart.getCartViewModel()!!.cartRepo.cartDataLD.value = CartData(rows = listOf(
            Gson().fromJson("""{"order_item": {"item_name": "Dal", "quantity": 2}}""", CartOrderItemData::class.java)))
        // Zero items here shows that the new value has not been rendered yet.
        assertEquals(0, cart.getRvItems().size)

        activity.onCartRefreshRequested()
        ShadowLooper.idleMainLooper()
        val row = cart.getCartRecyclerView().getChildAt(0).requireViewById<TextView>(R.id.cart_item_name)
        // Quantity 2 and item name Dal are expected to render together as "2 x Dal".
        assertEquals("2 x Dal", row.text.toString())
    }
}

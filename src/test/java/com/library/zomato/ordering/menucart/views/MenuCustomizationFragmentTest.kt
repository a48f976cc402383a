/*
 * Loads a served menu into MenuCartActivity, opens MenuCustomizationFragment for one item with
 * openMenuCustomization, and drives the sheet's parts. These are its stepper, its group
 * checkboxes, its Add button, its bottom sheet peek animation and its image binding. The results
 * are read from the activity's menu repository: quantities through getItemQuantity and group picks
 * through MenuRepoImpl.selectedChoices. Limits come from the served page, per item as max_quantity
 * and per cart as cart_max_quantity. Reaching a limit starts that limit's deeplink action instead
 * of raising the count.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.network.Resource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The menu's customisation sheet: its stepper and limits, its Add with and without the choices it needs, and an item out of stock. */
@RunWith(RobolectricTestRunner::class)
class MenuCustomizationFragmentTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun theStepperStopsAtTheLimitsAndAddNeedsTheGroupsChoices() {
        GenericListingStandIn.serve("getMenu", Page("""{"cart_max_quantity": 3,
            "cart_max_quantity_reached_action": {"type": "deeplink", "data": {"url": "zomato://cart_limit"}},
            "menus": [{"id": "m1", "items": [{"id": "dal", "name": "Dal"}, {"id": "rice", "name": "Rice", "item_state": "out_of_stock"},
            {"id": "pizza", "name": "Pizza", "max_quantity": 2,
             "max_quantity_reached_action": {"type": "deeplink", "data": {"url": "zomato://item_limit"}},
             "groups": [{"id": "size", "name": "Size", "min": 1, "max": 1, "items": [{"id": "s1", "name": "Small"}]}]}]}]}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // An item can only be opened after the menu has loaded, so the test waits for SUCCESS.
        idleUntil { (activity.viewModel as? MenuCartViewModelImpl)?.lastStatus == Resource.Status.SUCCESS }
        val repository = activity.viewModel!!.getRepository()!!
        // Opens the item's sheet, drains the looper so the sheet is added, and returns the
        // fragment found under its tag.
        fun open(itemId: String): MenuCustomizationFragment {
            activity.openMenuCustomization(CustomizationHelperData(itemId))
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment
        }
        // Returns the data URI of the next started activity and consumes it, or null when nothing
        // was started.
        fun opened() = shadowOf(activity).nextStartedActivity?.data?.toString()

        var sheet = open("pizza")
        val stepper = sheet.dishStepper.stepperV2
        // Pizza's max_quantity is 2. One plus takes the count from 1 to 2, and the next plus
        // starts the item-limit action.
        stepper.plus.performClick()
        assertEquals(2, stepper.count)
        stepper.plus.performClick() // the item's most
        assertEquals("zomato://item_limit", opened())
        stepper.minus.performClick()
        // Two Dal go straight into the repository, which counts toward cart_max_quantity 3 without
        // changing the stepper.
        repository.addItemToCart(0, "dal", "dal")
        repository.addItemToCart(0, "dal", "dal")
        stepper.plus.performClick() // 2 in the cart and 1 here: the cart's most
        assertEquals("zomato://cart_limit", opened())
        assertEquals(1, stepper.count)

        // No size chosen yet: Add shows why and adds nothing.
        sheet.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Size has min 1 and nothing is chosen yet, so Add shows the error and the pizza count
        // stays 0.
        assertEquals("Choose at least 1 in Size", sheet.getErrorTextView().text.toString())
        assertEquals(0, repository.getItemQuantity("pizza"))

        // The list is measured and laid out by hand at 1080 by 1500 so that the view holder at
        // position 0 exists. Its child 1 is the Small checkbox.
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        sheet.recyclerView.layout(0, 0, 1080, 1500)
        (sheet.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(1).let { it as CheckBox }.performClick()
        // With Small chosen, Add puts 1 pizza in the repository and removes the sheet.
        sheet.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, repository.getItemQuantity("pizza"))
        assertFalse(sheet.isAdded)

        // At 1 the stepper's minus closes the sheet.
        sheet = open("pizza")
        sheet.dishStepper.stepperV2.minus.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)

        // The sheet for an out_of_stock item shows the tag and hides the Add button.
        sheet = open("rice")
        assertEquals(View.VISIBLE, sheet.outOfStockTag.visibility)
        assertEquals("Out of stock", sheet.outOfStockTag.text.toString())
        assertEquals(View.GONE, sheet.addButton.visibility)
    }

    @Test
    fun aFullGroupRefusesAPickTheSheetsPeekAnimatesAndTheItemsImageLoads() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": [{"id": "pizza", "name": "Pizza",
            "media": [{"type": "image", "image": {"url": "https://img.example/pizza.png"}}],
            "groups": [{"id": "top", "name": "Toppings", "min": 0, "max": 2, "items": [{"id": "t1", "name": "Olive"},
            {"id": "t2", "name": "Corn"}, {"id": "t3", "name": "Onion"}]}]}]}]}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        idleUntil { (activity.viewModel as? MenuCartViewModelImpl)?.lastStatus == Resource.Status.SUCCESS }
        activity.openMenuCustomization(CustomizationHelperData("pizza"))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment
        // Lays the list out again on each call so the holder at position 0 is current. Checkboxes
        // start at child 1.
        fun box(index: Int): CheckBox {
            sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
            sheet.recyclerView.layout(0, 0, 1080, 1500)
            return (sheet.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(index + 1) as CheckBox
        }
        box(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        box(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        box(2).performClick() // the group holds its 2 already
        shadowOf(Looper.getMainLooper()).idle()
        // Toppings allows at most 2, so the third tap leaves Onion unchecked and the group keeps
        // only t1 and t2.
        assertFalse(box(2).isChecked)
        assertEquals(setOf("t1", "t2"), activity.viewModel!!.getRepository()!!.let { it as MenuRepoImpl }.selectedChoices["top"])

        // The behaviour is taken from the sheet view's parent, which is the bottom sheet
        // container.
        val behavior = BottomSheetBehavior.from(sheet.requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A 300 to 700 animator is run to its end through BottomSheetAnimatorListener, which sets
        // the peek height to the final value, 700. After a second of looper time the expanded
        // sheet has settled to collapsed.
        ValueAnimator.ofInt(300, 700).apply { addUpdateListener(BottomSheetAnimatorListener(behavior, sheet)); start(); end() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(700, behavior.peekHeight)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)

        val image = ImageView(activity)
        // The binder loads the item's image media into the view and stores its URL under the
        // atomic_image_url tag.
        RestaurantImageBinder(sheet).bindImage(image)
        assertEquals("https://img.example/pizza.png", image.getTag(R.id.atomic_image_url))
    }
}

/*
 * Checks what happens when a successful gift-cart payment status is handed to the fragment. Its
 * progress view should be hidden, and the status's success action should become a deep link event
 * on the fragment's view model.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.server.GiftCardStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionDispatchRunnableTest {

    /**
     * Undoes what start() set up after each test, whether the test passed or failed, so no state
     * carries into the next test.
     */
    @After
    fun tearDown() = GiftCardStandIn.reset()

    @Test
    fun aPaidGiftCartHidesItsLoaderAndRunsTheSuccessAction() {
        // The gift card API's urls are fixed at its first use, so the stand-in runs first.
        GiftCardStandIn.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftCartFragment.getInstance(GiftCartRequestData("card=1"))
        activity.supportFragmentManager.beginTransaction().add(fragment, "cart").commitNow()
        // The fragment is added without a container, so a plain View is set as its progress bar
        // for the assertion to read.
        fragment.progressBar = View(activity)
        val paid = GiftCartPaymentStatusResponse("success", successAction = ActionItemData("deeplink", DeeplinkActionData("zomato://giftcards")))

        ActionDispatchRunnable(16, fragment, paid).run()

        assertEquals(View.GONE, fragment.progressBar?.visibility)
        assertEquals("zomato://giftcards", fragment.getViewModel().triggerDeeplinkLD.value?.first)
    }
}

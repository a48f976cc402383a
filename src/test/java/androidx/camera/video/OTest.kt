/*
 * Holds two tests. The first seeds PaymentsStandIn with card 42, loads PaymentOptionsActivity,
 * then picks rename and then delete from the card's popup menu. The second passes o, built from a
 * VideoCapture and a SessionConfig.Builder, to CallbackToFutureAdapter.getFuture. It expects the
 * future still pending and the stream-update key present on the session.
 */
package androidx.camera.video

import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.impl.SessionConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.commons.network.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.server.PaymentsStandIn

@RunWith(RobolectricTestRunner::class)
class OTest {

    /**
     * PaymentsStandIn keeps cards and request counts across tests, so reset clears them after each
     * test.
     */
    @After
    fun tearDown() = PaymentsStandIn.reset()

    @Test
    fun aSavedCardsMenuOpensTheRenameScreenAndDeletesTheCardThenRefetchesTheOptions() {
        PaymentsStandIn.start()
        PaymentsStandIn.cards["42"] = "My Visa"
        // One Cards section with the single card 42 ending 4242, so the page's list should end up
        // with exactly one row.
        PaymentsStandIn.paymentMethods = """{"status":"success","response":{"sections":[{"title":"Cards","section_data":[
            {"type":"card","data":{"id":"42","action":"select"},"card":{"card_id":42,"card_name":"My Visa","last_four_digits":"4242"}}]}]}}"""
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        val list = page.supportFragmentManager.fragments.single().requireView() as LinearLayout
        // idleUntil keeps running the main looper until the row appears, and assertTrue fails the
        // test if it never does.
        assertTrue(idleUntil { list.childCount == 1 })

        // Taps the row's more button, takes the popup that just opened and fires its click
        // listener with the given item, the same path a user tap takes.
        fun pick(itemId: Int) {
            list.getChildAt(0).requireViewById<View>(R.id.wallet_more).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
        }
        pick(R.id.renamedaction_rename_card)
        val rename = shadowOf(page).nextStartedActivityForResult
        assertEquals(ZomatoRenameCardActivity::class.java.name, rename.intent.component?.className)
        // Rename is expected to be started for a result with request code 6, with the card sent as
        // JSON in edit_card_request.
        assertEquals(6, rename.requestCode)
        assertTrue(rename.intent.getStringExtra("edit_card_request")!!.contains("\"last_four_digits\":\"4242\""))

        pick(R.id.renamedaction_delete_card)
        // Deleting leads to a fresh payment-methods fetch, so two method requests in total: the
        // first page load and the refetch.
        assertTrue(idleUntil { PaymentsStandIn.methodRequests.size == 2 })
        assertEquals(Resource.Status.SUCCESS, page.viewModel.repository.removeCardLiveData.value?.status)
        // A SUCCESS in removeCardLiveData and card 42 gone from the cards map show that the delete
        // reached the server.
        assertFalse(PaymentsStandIn.cards.containsKey("42"))
    }

    @Test
    fun theStreamUpdateResolverTagsTheSessionWithItsCompleterAndLeavesTheFutureOpen() {
        val session = SessionConfig.Builder()
        // getFuture hands o a completer. The future stays pending because nothing in this test
        // completes it.
        val future = CallbackToFutureAdapter.getFuture(o(VideoCapture<Any>(), session, null))
        assertFalse(future.isDone)
        // Only the presence of the stream-update key is checked, not the value stored under it.
        assertTrue(session.b.f.a.containsKey("androidx.camera.video.VideoCapture.streamUpdate"))
    }
}

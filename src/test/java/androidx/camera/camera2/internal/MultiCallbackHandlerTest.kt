/*
 * Checks pull-to-refresh on the profile page end to end against LocalApiServer. The first profile
 * answer shows Ann, then a refresh turns the name to Bob. The latch holds the second answer back,
 * so the test can see the page refreshing before the reply arrives, then release it and wait for
 * the new name and a stopped spinner.
 */
package androidx.camera.camera2.internal

import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.commonskit.localserver.LocalApiServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MultiCallbackHandlerTest {

    @Test
    fun pullingTheProfilePageDownLoadsTheProfileAgain() {
        var name = "Ann"
        val answer = CountDownLatch(1)
        LocalApiServer.start().route("user_profile") {
            // Once name is Bob, the route waits up to 10 seconds on the latch; the first request,
            // served while the name is Ann, answers at once.
            if (name == "Bob") answer.await(10, TimeUnit.SECONDS)
            LocalApiServer.Reply(200, """{"header":{"name":"$name"}}""")
        }
        val activity = AppLauncher.startScreen("com.application.zomato.user.profile.views.ProfileActivity") as FragmentActivity
        val page = activity.supportFragmentManager.fragments.single() as ProfileFragment
        val nameText = page.headerView!!.binding.nameText
        assertTrue(idleUntil { nameText.text.toString() == "Ann" })

        name = "Bob"
        val swipe = page.requireView() as SwipeRefreshLayout
        // SwipeRefreshLayout keeps its listener in the private mListener field, read by reflection
        // so the test can call onRefresh just as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // These checks run while the server is still held on the latch, so they see only what
        // onRefresh itself set.
        assertTrue(page.pulledToRefresh)
        assertTrue(swipe.isRefreshing)
        // Releasing the latch lets the server send the Bob answer.
        answer.countDown()
        // Polls until both the new name and the stopped spinner are seen, since the reply arrives
        // off the test thread.
        assertTrue(idleUntil { nameText.text.toString() == "Bob" && !swipe.isRefreshing })
    }
}

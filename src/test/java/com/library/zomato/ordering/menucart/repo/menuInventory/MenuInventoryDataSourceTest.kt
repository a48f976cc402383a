/*
 * Drives MenuInventoryDataSource against a counting LocalApiServer route on a Default-dispatcher
 * scope. Two quick fetches of item "7" must reach the server only once and post that item. A later
 * fetch answered with an empty list must reach the server but leave the posted list unchanged.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import android.os.Looper
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inventory fetches wait 500 ms, a newer fetch of an item replaces the older one, and empty answers are not posted. */
@RunWith(RobolectricTestRunner::class)
class MenuInventoryDataSourceTest {

    @Test
    fun onlyTheLatestFetchOfAnItemReachesTheServerAndEmptyListsAreNotPosted() {
        val calls = AtomicInteger()
        var answer = """{"items":[{"item_id":"7"}]}"""
        LocalApiServer.start().route("getInventoryDetailsForItemId") { calls.incrementAndGet(); LocalApiServer.Reply(200, answer) }
        val source = MenuInventoryDataSource(RetrofitHelper.createService(InventoryApiService::class.java))
        val scope = CoroutineScope(Dispatchers.Default)

        // Both fetches for the same item are issued back to back, so the second arrives within the
        // first one's delay and takes its place.
        source.fetchInventoryDetailsForItemId(scope, "7", MenuInventoryRequest("7"))
        source.fetchInventoryDetailsForItemId(scope, "7", MenuInventoryRequest("7"))
        idleUntil { source.getInventoryLiveData().value != null }
        // The sleep outlasts the delay, so a superseded fetch that still ran would show up in the
        // count.
        Thread.sleep(700)
        assertEquals(1, calls.get())
        assertEquals("7", source.getInventoryLiveData().value!!.single().itemId)

        answer = """{"items":[]}"""
        // This fetch is answered with an empty item list.
        source.fetchInventoryDetailsForItemId(scope, "7", MenuInventoryRequest("7"))
        // Waits for the request itself; the sleep and main-looper idle that follow give any post
        // from it time to land before the check.
        idleUntil { calls.get() == 2 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("7", source.getInventoryLiveData().value!!.single().itemId)
    }
}

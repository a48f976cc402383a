/*
 * Checks that SwitchableRunnable case 3, given a successful NetworkResource with master API data,
 * passes the selected tab's data object to the callback's onSuccess.
 */
package androidx.camera.camera2.internal

import com.google.gson.JsonObject
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.commons.network.ResponseCallback
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchableRunnableTest {

    @Test
    fun theMasterApiAnswerHandsTheSelectedTabsDataToTheCallback() {
        // This object belongs to the second tab, the only one marked selected.
        val selected = JsonObject().apply { addProperty("tab_id", "delivery") }
        val answer = MasterApiResponseData(
            tabsMetadata = TabsMetadata(listOf(TabsMetadata.Tab(false, JsonObject()), TabsMetadata.Tab(true, selected)))
        )
        var handed: Any? = null
        val callback = object : ResponseCallback<Any?> {
            override fun onSuccess(response: Any?) {
                handed = response
            }

            // Failure throws, so any call to onFailure fails the test at once.
            override fun onFailure(response: Any?) = throw AssertionError("no failure expected")
        }
        SwitchableRunnable(3, callback, NetworkResource.success(answer)).run()
        // An identity check: the very JsonObject of the selected tab, not the first tab's empty
        // one or a copy.
        assertSame(selected, handed)
    }
}

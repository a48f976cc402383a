/*
 * Checks that DispatchRunnable4 case 9, given a successful master API resource, hands the callback
 * the data object of the tab marked selected. Two tabs are built and only the second is selected,
 * so the first tab's empty object must not be what arrives.
 */
package androidx.camera.camera2.internal

import com.google.gson.JsonObject
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.TabsMetadata
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchRunnable4Test {

    @Test
    fun theMasterAnswerHandsTheSelectedTabsDataToTheCallback() {
        val selected = JsonObject().apply { addProperty("tab", "delivery") }
        // The unselected tab comes first, so picking the first tab instead of the selected one
        // would fail the identity check below.
        val tabs = TabsMetadata(listOf(TabsMetadata.Tab(false, JsonObject()), TabsMetadata.Tab(true, selected)))
        var received: Any? = null
        val callback = object : ResponseCallback<Any?> {
            override fun onSuccess(response: Any?) { received = response }
            override fun onFailure(response: Any?) {}
        }

        DispatchRunnable4(9, callback, Resource.success(MasterApiResponseData(tabsMetadata = tabs))).run()

        // assertSame checks identity, so a rebuilt JsonObject with equal contents would not pass.
        assertSame(selected, received)
    }
}

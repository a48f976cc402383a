/*
 * Gives a ProPlanPageV2Fragment a view model that records its calls, then checks that
 * MultiTaskListener's onRefresh makes exactly one loadPage call flagged as a refresh.
 */
package androidx.camera.view

import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiTaskListenerTest {

    @Test
    fun aPullToRefreshOfTheProPlanPageLoadsThePageAgainAsARefresh() {
        val loads = mutableListOf<Boolean>()
        val fragment = ProPlanPageV2Fragment().apply {
            // Only loadPage records anything; both click handlers do nothing, so no other call
            // shows up in loads.
            viewModel = object : ProPlanPageV2ViewModel {
                override fun loadPage(isRefresh: Boolean) {
                    loads += isRefresh
                }

                override fun onButtonClicked(buttonData: ButtonData) = Unit
                override fun handleClickAction(action: ActionItemData?) = Unit
            }
        }

        MultiTaskListener(fragment).onRefresh()

        // listOf(true) fails both for a second load and for a single load with isRefresh false.
        assertEquals(listOf(true), loads)
    }
}

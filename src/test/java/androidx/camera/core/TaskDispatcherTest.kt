/*
 * Puts one ZButtonItemRendererData in a UniversalAdapter, sets that adapter on a
 * ZFEOnboardingFragment and runs TaskDispatcher with 1, the fragment and false. The test expects
 * the button data disabled. It also expects exactly one item change notified, with a
 * ButtonStatePayload that is also disabled.
 */
package androidx.camera.core

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {

    @Test
    fun theOnboardingButtonRowTakesItsEnabledState() {
        val button = ZButtonItemRendererData(ZButtonItemData())
        val adapter = UniversalAdapter().apply { setData(listOf(button)) }
        val payloads = mutableListOf<Any?>()
        // The observer records each payload from onItemRangeChanged. With no change notified the
        // list stays empty, and single() fails.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                payloads.add(payload)
            }
        })
        // The fragment is never added to an activity; only its adapter field is set before the
        // run.
        val fragment = ZFEOnboardingFragment().also { it.adapter = adapter }

        TaskDispatcher(1, fragment, false).run()

        assertEquals(false, button.zButtonItemData?.isEnabled)
        assertEquals(false, (payloads.single() as ZButtonItemVR.ButtonStatePayload).isEnabled)
    }
}

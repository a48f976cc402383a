/*
 * Binds GoldThankYouContentRenderer with two buttons and taps each child of the resulting column.
 * The two children use different click listeners, yet both taps are expected to end in
 * openDeeplink on the PageView, in tap order.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    @Test
    fun thankYouButtonsOpenTheirDeeplinksThroughThePage() {
        val opened = mutableListOf<String>()
        val handler = GoldThankYouActionHandler(object : GoldThankYouActionHandler.PageView {
            override fun openDeeplink(deeplink: String) { opened.add(deeplink) }
        })
        val renderer = GoldThankYouContentRenderer(handler)
        val holder = renderer.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        val model = GoldThankYouContentRenderer.GoldThankYouModel(
            GoldThankYouContentRenderer.Button("Explore", "zomato://gold"),
            GoldThankYouContentRenderer.Button("Home", "zomato://home")
        )
        renderer.bindView(GoldThankYouContentRenderer.Data(model), holder)
        // The holder's item view is a column whose children follow the model's button order:
        // Explore first, then Home.
        val column = holder.itemView as LinearLayout

        column.getChildAt(0).performClick() // MultiActionClickListener, case 0
        column.getChildAt(1).performClick() // pro's ViewClickDispatcher, case 2

        assertEquals(listOf("zomato://gold", "zomato://home"), opened)
    }
}

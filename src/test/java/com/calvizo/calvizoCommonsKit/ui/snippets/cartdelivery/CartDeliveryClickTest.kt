/*
 * Checks three click listeners: CartDeliveryButtonClickListener and CartDeliveryClickListener on a
 * CartDeliveryInstructionSnippet, and the row tap built by AeroBarAdapter. A TrackingProvider
 * installed in AtomicInit records each tracked payload, and the snippet's interaction records
 * (data, action) pairs. Both lists are compared whole. The provider holder is global, so init sets
 * it for each test instance and clearProvider sets it back to null afterwards.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.android.zcommons.aerobar.AeroBarAdapter
import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.uitracking.TrackingProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartDeliveryClickTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the payloads passed to trackEvent; event names are ignored.
     */
    private val tracked = mutableListOf<Any?>()
    private val clicked = mutableListOf<Pair<CartDeliveryInstructionData?, ActionItemData?>>()
    private val snippet = CartDeliveryInstructionSnippet(context, interaction = object : CartDeliveryInstructionSnippet.Interaction {
        override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData?, clickAction: ActionItemData?) {
            clicked.add(data to clickAction)
        }
        override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?) = Unit
    })

    /**
     * Property initializers and init blocks run in declaration order, so the snippet above is
     * built before this provider is installed.
     */
    init {
        AtomicInit.providerHolder = object : AtomicProviderHolder {
            override fun getTrackingProvider(): TrackingProvider = object : TrackingProvider {
                override fun trackEvent(data: Any?, eventName: String) { tracked.add(data) }
            }
        }
    }

    @After
    fun clearProvider() {
        AtomicInit.providerHolder = null
    }

    @Test
    fun instructionButtonGoesToTheSnippetsInteractionAndIsTracked() {
        val item = CartDeliveryInstructionData()
        val action = ActionItemData("deeplink")
        val button = ButtonData(text = "Add", clickAction = action)

        // The interaction receives the item with the given action, and the tracked payload is the
        // ButtonData itself, not its action.
        CartDeliveryButtonClickListener(button, snippet, item, action).onClick(snippet)

        assertEquals(listOf(item to action), clicked)
        assertEquals(listOf<Any?>(button), tracked)
    }

    @Test
    fun topRightButtonTellsTheInteractionThenDismissesTheSnippet() {
        val close = ButtonData(text = "Close", clickAction = ActionItemData("dismiss"))
        val item = CartDeliveryInstructionData(topRightButton = close)

        // The top-right button's click action goes to the same interaction callback, and then the
        // snippet is set to GONE.
        CartDeliveryClickListener(0, close, snippet, item).onClick(snippet)

        assertEquals(listOf(item to close.clickAction), clicked)
        assertEquals(View.GONE, snippet.visibility)
        assertEquals(listOf<Any?>(close), tracked)
    }

    @Test
    fun aerobarRowTapGoesToTheBarUnlessTheInteractionTakesIt() {
        val item = AeroBarData("LIVE_ORDER")
        var takenByInteraction = false
        val barClicks = mutableListOf<AeroBarData>()
        val adapter = AeroBarAdapter(listOf(item), object : AeroBarInteractionListener {
            // The test changes this flag between taps to decide whether the interaction claims the
            // click.
            override fun handleAeroBarClick(data: AeroBarData) = takenByInteraction
        }, object : AeroBarClickListener {
            override fun onAeroBarClicked(aeroBarData: AeroBarData) { barClicks.add(aeroBarData) }
        })
        val holder = adapter.createViewHolder(FrameLayout(context), 0)
        adapter.bindViewHolder(holder, 0)

        // On the first tap the interaction returns false, so the bar listener gets the item. On
        // the second tap it returns true. Both lists end with one entry, so only the tap left to
        // the bar is delivered and tracked.
        holder.itemView.performClick()
        takenByInteraction = true
        holder.itemView.performClick()

        assertEquals(listOf(item), barClicks)
        assertEquals(listOf<Any?>(item), tracked)
    }
}

/*
 * Checks how checked-state changes on several widgets are written back to their bound data and
 * reported to listeners. The widgets are the type-3 checkbox snippet, the cart location view
 * holder's bottom checkbox, a direct CheckedChangeListener call made with no button, and a switch
 * that listens to itself. Each test builds real views on the Robolectric application and binds
 * data with setData. It then clicks or calls the listener by hand, and inspects both the view and
 * the very data objects it bound.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.snippets.ZCheckBoxType3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckedChangeListenerTest {

    /**
     * Shared by all tests; every view here is built on the application rather than on an activity.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tickingTheCheckboxSnippetStoresTheStateAndTellsItsInteraction() {
        // Records each isChecked value the snippet reports, so the test checks both how many
        // callbacks arrived and what each carried.
        val taps = mutableListOf<Boolean>()
        val snippet = ZCheckBoxType3Snippet(context, interaction = object : ZCheckBoxType3Snippet.Interaction {
            override fun onCheckBox3Tapped(isChecked: Boolean, data: ZCheckBoxType3Data?) {
                taps += isChecked
            }
            override fun onSubtitleIconClicked(actionItemData: ActionItemData?) = Unit
            override fun onZCheckBoxType3SnippetClicked(tag: ActionItemData?) = Unit
        })
        // Starts unchecked, so a single click must give true in the view, in the data and in the
        // one callback.
        val data = ZCheckBoxType3Data(CheckBoxData(checked = false))
        snippet.setData(data)

        snippet.checkBox.performClick()

        assertEquals(listOf(true), taps)
        assertEquals(true, data.checkBoxData!!.isChecked)
        assertTrue(snippet.checkBox.isChecked)
    }

    /**
     * Keeps every container passed to onBottomCheckboxToggled and ignores the other callbacks, so
     * a test can tell whether a toggle was reported and with which container.
     */
    private class Toggles : CartLocationVH.Interaction {
        val containers = mutableListOf<CartLocationData.BottomCheckboxContainer?>()
        override fun onBottomCheckboxToggled(container: CartLocationData.BottomCheckboxContainer?) {
            containers += container
        }
        override fun onLocationClicked(clickAction: ActionItemData?) = Unit
        override fun onAction(clickAction: ActionItemData?, nativeActionData: Any?) = Unit
        override fun onInfoClicked(clickAction: ActionItemData?) = Unit
        override fun onCheckBoxClickAction(clickAction: ActionItemData?, nativeActionData: Any?) = Unit
    }

    @Test
    fun theCartLocationCheckboxStoresAnEnabledChoiceAndRevertsADisabledOne() {
        val toggles = Toggles()
        val enabled = CartLocationData(CartLocationData.BottomCheckboxContainer(CheckBoxData(checked = false)))
        // One view holder serves both data objects below; the second setData rebinds it.
        val vh = CartLocationVH(ZCheckBox(context), toggles)
        vh.setData(enabled)
        vh.bottomCheckBox.performClick()
        assertTrue(vh.bottomCheckBox.isChecked)
        assertEquals(true, enabled.bottomCheckboxContainer!!.checkBoxData!!.isChecked)
        assertEquals(listOf(enabled.bottomCheckboxContainer), toggles.containers)

        // A disabled box goes back to its old state, and the data keeps that state.
        val disabled = CartLocationData(CartLocationData.BottomCheckboxContainer(CheckBoxData(checked = true, isDisabled = true)))
        // Starts checked and disabled, so after the click both the view and the data still read
        // true.
        vh.setData(disabled)
        vh.bottomCheckBox.performClick()
        assertTrue(vh.bottomCheckBox.isChecked)
        assertEquals(true, disabled.bottomCheckboxContainer!!.checkBoxData!!.isChecked)
    }

    @Test
    fun aChangeWithoutAButtonUpdatesTheDataButTellsNoInteraction() {
        val toggles = Toggles()
        val data = CartLocationData(CartLocationData.BottomCheckboxContainer(CheckBoxData(checked = false)))
        val vh = CartLocationVH(ZCheckBox(context), toggles)
        vh.setData(data)
        // Removes the listener that setData installed, so setting isChecked below changes only the
        // view and the listener under test runs once, by hand.
        vh.bottomCheckBox.setOnCheckedChangeListener(null)
        vh.bottomCheckBox.isChecked = true

        // A null button is the case under test: the boolean still reaches the data, but no toggle
        // callback is made.
        CheckedChangeListener(vh, 1).onCheckedChanged(null, true)

        assertEquals(true, data.bottomCheckboxContainer!!.checkBoxData!!.isChecked)
        assertTrue(toggles.containers.isEmpty())
    }

    @Test
    fun aSwitchListeningToItselfFlipsEachChangeBack() {
        val switch = ZSwitch(context)
        // The switch's own listener answers each change, so toggle() to true is flipped back and
        // the switch ends unchecked.
        switch.setOnCheckedChangeListener(CheckedChangeListener(switch, 0))
        switch.toggle()
        assertFalse(switch.isChecked)
    }
}

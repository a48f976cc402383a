/*
 * Checks that AttachmentSnippet passes its icon type to its interaction when tapped, and that a
 * tap before any data is set reports nothing.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.chatsdk.chatuikit.molecules.AttachmentSnippet
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickDispatcher3Test {

    @Test
    fun anAttachmentButtonsTapTellsItsInteractionWhichIconWasTapped() {
        val tapped = mutableListOf<String>()
        val snippet = AttachmentSnippet(RuntimeEnvironment.getApplication())
        snippet.interaction = object : AttachmentSnippet.Interaction {
            override fun onAttachmentIconClicked(iconType: String) { tapped += iconType }
        }
        // This tap comes before setData. The final list holds only the entry from after the data
        // is set, so this tap must report nothing.
        snippet.performClick()
        snippet.setData(AttachmentIconData("camera"))
        snippet.performClick()
        assertEquals(listOf("camera"), tapped)
    }
}

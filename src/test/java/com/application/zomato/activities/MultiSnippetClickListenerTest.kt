/*
 * Attaches a MultiSnippetClickListener to a button and checks that each click flips a
 * RightContainerData between its masked and unmasked states. On each click the chosen state's text
 * goes into the layout's text view, its button text goes onto the clicked button, and currentState
 * names the new state.
 */
package com.application.zomato.activities

import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiSnippetClickListenerTest {

    @Test
    fun theRightContainersButtonTogglesBetweenMaskedAndUnmasked() {
        val context = RuntimeEnvironment.getApplication()
        val snippet = MultilineTextSnippetType4(context)
        val data = RightContainerData(
            snippet.maskedStateKey,
            RightContainerData.StateData(TextData("•••• 4321"), ButtonData("Show")),
            RightContainerData.StateData(TextData("9876 4321"), ButtonData("Hide"))
        )
        val title = ZTextView(context)
        // The text view sits inside the layout that is handed to the listener, and that is where
        // the new text is expected.
        val layout = LinearLayout(context).apply { addView(title) }
        val button = ZButton(context)
        button.setOnClickListener(MultiSnippetClickListener(data, 4, snippet, layout))

        button.performClick()
        assertEquals(listOf("9876 4321", "Hide", "unmasked"), listOf(title.text.toString(), button.text.toString(), data.currentState))
        button.performClick()
        // A second click brings back the masked text, so the listener toggles rather than only
        // unmasking.
        assertEquals(listOf("•••• 4321", "Show", "masked"), listOf(title.text.toString(), button.text.toString(), data.currentState))
    }
}

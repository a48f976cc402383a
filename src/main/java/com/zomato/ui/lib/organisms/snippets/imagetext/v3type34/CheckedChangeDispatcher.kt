/*
 * Routes CheckBox toggles to one of two snippet views. The index passed at construction decides
 * which view type `viewRef` is cast to, and the cast is unchecked. So the caller must pair each
 * index with the matching view, or the first toggle throws ClassCastException.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.ViewGroup
import android.widget.CompoundButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43

/**
 * CheckBox change handler shared by two snippets: index 0 handles
 * ZV3ImageTextSnippetType34, any other index ZV3ImageTextSnippetType43.
 */
class CheckedChangeDispatcher(
    val viewRef: ViewGroup,
    val index: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (index) {
            0 -> {
                val snippet = viewRef as ZV3ImageTextSnippetType34
                // The new state is written into the bound data first, so the callback below
                // receives data that already matches the checkbox.
                snippet.currentData?.checkBoxData?.isChecked = isChecked
                val interaction = snippet.interaction
                // The checkbox animation is played only the first time the box is checked
                if (isChecked && interaction != null && !interaction.haveShownPureVegFleetCheckboxAnimation()) {
                    snippet.playCheckBoxAnimation()
                }
                // This runs on every toggle, checked or unchecked, after the animation call.
                interaction?.onV3ImageTextSnippetType34CheckboxChecked(isChecked, snippet.currentData)
            }
            else -> {
                val snippet = viewRef as ZV3ImageTextSnippetType43
                snippet.interaction?.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, snippet.currentData)
                // Tracking runs after the interaction callback and is skipped without error when
                // any link in this safe-call chain is null.
                androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()?.trackClick(snippet.currentData)
            }
        }
    }
}

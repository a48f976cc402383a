/*
 * Routes a checked-state change to one of three targets chosen by kind. Kind 0 inverts a ZSwitch.
 * Kind 1 syncs a cart location view holder's bottom checkbox into its data and notifies its
 * interaction. Any other kind updates a ZCheckBoxType3Snippet's data, notifies its interaction,
 * rebinds it and tracks the click. The target is cast without a check, so kind and target type
 * must be paired at construction or the cast throws ClassCastException.
 */
package com.application.zomato.tabbed.fragment

import android.widget.CompoundButton
import androidx.compose.foundation.text.selection.c_2
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class CheckedChangeListener (
    val target: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (this.kind) {
            0 -> {
                val vh = target as ZSwitch
                // Ignores isChecked and inverts the switch's own current state.
                vh.isChecked = !vh.isChecked
            }
            1 -> {
                val vh = target as CartLocationVH
                val locationData = vh.cartLocationData
                val checkBoxData = locationData?.bottomCheckboxContainer?.checkBoxData
                // A disabled checkbox is flipped back to its previous state
                if (checkBoxData != null && checkBoxData.isDisabled == true) {
                    vh.bottomCheckBox.isChecked = !isChecked
                }
                // Reads the checkbox after the possible revert above, so the stored value matches
                // what is displayed; for a disabled box toggled to true, the box is set back to
                // false and false is stored.
                vh.cartLocationData?.bottomCheckboxContainer?.checkBoxData?.setChecked(vh.bottomCheckBox.isChecked)
                if (buttonView != null) {
                    val interaction = vh.interaction
                    if (interaction != null) {
                        val container = vh.cartLocationData?.bottomCheckboxContainer
                        vh.bottomCheckBox.isChecked
                        interaction.onBottomCheckboxToggled(container)
                    }
                }
            }
            else -> {
                val vh = target as ZCheckBoxType3Snippet
                vh.currentData?.checkBoxData?.setChecked(isChecked)
                // A null buttonView skips only the interaction callback; the data is still
                // updated, rebound and tracked.
                if (buttonView != null) {
                    val interaction = vh.interaction
                    interaction?.onCheckBox3Tapped(vh.checkBox.isChecked, vh.currentData)
                }
                vh.setData(vh.currentData)
                c_2.g?.getTrackingProvider()?.trackClick(vh.currentData?.checkBoxData)
            }
        }
    }
}

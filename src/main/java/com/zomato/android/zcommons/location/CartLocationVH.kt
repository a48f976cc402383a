package com.zomato.android.zcommons.location

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.tabbed.fragment.CheckedChangeListener
import com.zomato.ui.atomiclib.atom.ZCheckBox

/**
 * Shows the cart's location block; its bottom checkbox stores the user's choice into the bound
 * data and tells [interaction].
 */
class CartLocationVH(val bottomCheckBox: ZCheckBox, val interaction: Interaction?) {

    /** Told when the user ticks or unticks the bottom checkbox. */
    interface Interaction {
        fun onBottomCheckboxToggled(container: CartLocationData.BottomCheckboxContainer?)

        /** The location block's main action was tapped. */
        fun onLocationClicked(clickAction: ActionItemData?)

        /** The block's info row was tapped: its [clickAction] and the app's own [nativeActionData]. */
        fun onAction(clickAction: ActionItemData?, nativeActionData: Any?)

        /** The location's info row was tapped (with its action, which may be absent). */
        fun onInfoClicked(clickAction: ActionItemData?)

        /** A disabled checkbox was tapped: its [clickAction] and the app's own [nativeActionData]. */
        fun onCheckBoxClickAction(clickAction: ActionItemData?, nativeActionData: Any?)

        /** The block's [clickAction] (e.g. its checkbox title's icon) was tapped: it runs as the block's other actions. */
        fun handleClickAction(clickAction: ActionItemData) = onAction(clickAction, null)
    }

    /** The block's selection button (its bottom checkbox). */
    val selectionButton: ZCheckBox get() = bottomCheckBox
    val checkBox: ZCheckBox get() = bottomCheckBox

    var cartLocationData: CartLocationData? = null
        private set

    val locationData: CartLocationData? get() = cartLocationData

    fun setData(data: CartLocationData?) {
        cartLocationData = data
        val checkBoxData = data?.bottomCheckboxContainer?.checkBoxData
        bottomCheckBox.setOnCheckedChangeListener(null)
        bottomCheckBox.text = checkBoxData?.text?.text
        bottomCheckBox.isChecked = checkBoxData?.isChecked == true
        bottomCheckBox.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }
}

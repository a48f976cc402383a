package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Receives the type-34 snippet's taps, and keeps whether its checkbox animation was shown. */
interface V3ImageTextSnippetType34Interaction {
    fun onItemClicked(data: V3ImageTextSnippetType34Data?)
    fun onButtonClicked(buttonData: ButtonData)
    /** The snippet's bottom button was tapped: its button goes to [onButtonClicked]. */
    fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        data?.button?.let { onButtonClicked(it) }
    }
    fun onSwitchContainerItemClick(switchItemData: SwitchItem, isItemClickableConfig: Map<SwitchItem, Boolean>)
    /** The switch [item] picked on the snippet whose data has [id]. */
    fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, id: String?)
    fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?)
    fun onBottomContainerItemClicked(item: V3Type34BottomContainerItemData?)
    fun haveShownPureVegFleetCheckboxAnimation(): Boolean
    fun setShownPureVegFleetCheckboxAnimation(shown: Boolean)
}

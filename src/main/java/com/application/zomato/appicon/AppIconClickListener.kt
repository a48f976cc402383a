/*
 * Dispatches clicks for several unrelated views through one View.OnClickListener, with the integer
 * type choosing the branch and the payload, owner and target fields cast to the types that branch
 * expects. Types 0 and 3 report an alert's positive or neutral action to the holder and then track
 * the click, and type 1 forwards an image bubble tap. Type 2 tracks and then hands an action to a
 * Crystal fragment, and any other type handles a cart button's sticky footer checkbox. Callers
 * must pass matching objects for the type, since each cast is unchecked and a mismatch throws
 * ClassCastException.
 */
package com.application.zomato.appicon

import android.view.View
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.AlertViewHolder
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.io.Serializable

/**
 * Click listener shared by several views; [type] selects which click is handled.
 */
class AppIconClickListener(
    @JvmField val type: Int,
    @JvmField val payload: Serializable?,
    @JvmField val owner: Any?,
    @JvmField val target: Any?
) :
    View.OnClickListener {

    /**
     * Fixes type 2, putting the button data in payload, the fragment in owner and the action item
     * in target, which are the slots the type 2 branch reads.
     */
    constructor(
        data: ButtonData,
        crystalFragmentV3: CrystalFragmentV3,
        actionItemData: ActionItemData
    ) : this(2, data, crystalFragmentV3, actionItemData)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // positive button of the alert popup
                val holder = owner as AlertPopupViewHolder
                val alertData = target as AlertData
                val buttonData = payload as ButtonData
                // The action is handed on before tracking, so it runs even when click tracking is
                // disabled or no tracking provider is set.
                holder.communicator.onActionClicked(alertData.positiveAction)
                if (buttonData.disableClickTracking().not()) {
                    AtomicInit.atomicProvider
                        ?.getTrackingProvider()
                        ?.also { it.trackClick(buttonData) }
                }
            }
            1 -> {
                // image bubble click
                val snippet = owner as ImageBubbleSnippet
                val imageBubbleData = target as ImageBubbleDataInterface
                val transitionName = payload as String
                // Passes the snippet's own image view along with the transition name; nothing
                // happens when interaction is null.
                snippet.interaction?.onImageClicked(imageBubbleData, snippet.imageView, transitionName)
            }
            2 -> {
                val data = payload as ButtonData
                val crystalFragmentV3 = owner as CrystalFragmentV3
                val actionItemData = target as ActionItemData
                // Unlike types 0 and 3, tracking here runs before the click action is handled.
                if (data.disableClickTracking().not()) {
                    androidx.compose.foundation.text.selection.c_2.g
                        ?.getTrackingProvider()
                        ?.also { it.trackClick(data) }
                }
                crystalFragmentV3.snippetInteractionProvider?.also {
                    it.handleClickAction(actionItemData)
                }
            }
            3 -> {
                // neutral button of the alert view
                val holder = owner as AlertViewHolder
                val alertData = target as AlertData
                val buttonData = payload as ButtonData
                holder.actionListener.onNeutralButtonClick(alertData.neutralAction)
                if (buttonData.disableClickTracking().not()) {
                    AtomicInit.atomicProvider
                        ?.getTrackingProvider()
                        ?.also { it.trackClick(buttonData) }
                }
            }
            else -> {
                // sticky footer checkbox of the cart button
                val button = owner as GenericCartButton
                val checkBox = target as ZCheckBox
                val item = payload as CartButtonNetworkData.StickyFooterDataItem
                // Toggles only when a click action exists and the checkbox is not disabled. A
                // disabled checkbox instead reports its action with a null second argument, and an
                // enabled one without an action does nothing.
                if (item.checkBoxData?.clickActionData != null && item.checkBoxData?.isDisabled != true) {
                    checkBox.toggle()
                } else if (item.checkBoxData?.isDisabled == true) {
                    button.interaction?.onCheckBoxClicked(item.checkBoxData?.clickActionData, null)
                }
            }
        }
    }

}

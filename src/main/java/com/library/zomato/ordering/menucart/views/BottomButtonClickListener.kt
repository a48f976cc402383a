/*
 * Handles bottom button clicks for two owners chosen by kind: 0 is the menu fragment's bottom
 * action button, and any other value is an instruction selection button on a cart delivery
 * instruction snippet. The constructor's ref, owner, data and extra are cast per branch, so their
 * types must match kind or the click throws a cast error.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionSnippet
import java.io.Serializable
import kotlin.jvm.internal.Ref

class BottomButtonClickListener<T : Serializable, V : BaseTrackingData>(val ref: T, val owner: Any, val data: V?, val extra: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // ref wraps the tracked button data in a mutable reference whose element is read
                // only at click time, so tracking sees whatever value it holds then.
                val actionButtonRef = ref as Ref.ObjectRef<*>
                val menuFragment = owner as MenuFragment
                val buttons = data as BottomButtons?
                val loader = extra as ZButtonWithLoader?
                UiKitUtils.trackEvent(actionButtonRef.element as TrackableData?, "tap", null, null, null)
                // The communicator is called before the loader check and receives buttons even
                // when it is null.
                menuFragment.communicator.onBottomButtonClicked(buttons)
                // The loader is shown only when the click action carries ApiCallActionData, and in
                // that case extra must be non-null or the !! throws.
                if (buttons?.actionButtonData?.clickAction?.actionData is ApiCallActionData) {
                    loader!!.showLoader(true)
                }
            }
            else -> {
                val buttonData = ref as ButtonData
                val snippet = owner as CartDeliveryInstructionSnippet
                val instructionData = data as CartDeliveryInstructionData
                val actionItemData = extra as ActionItemData
                // Buttons that opt out of click tracking skip only the tracking call and still
                // reach the interaction below.
                if (!buttonData.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(buttonData)
                }
                snippet.interaction?.onInstructionSelectionButtonClick(instructionData, actionItemData)
            }
        }
    }
}

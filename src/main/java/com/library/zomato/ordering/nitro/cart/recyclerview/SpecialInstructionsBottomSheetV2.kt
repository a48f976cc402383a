package com.library.zomato.ordering.nitro.cart.recyclerview

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cooking instructions sheet: the typed [instructionText] and the picked instructions
 * ([instructionsMap]) go to its listener and callback when submitted, then the sheet closes.
 */
class SpecialInstructionsBottomSheetV2 : BottomSheetDialogFragment() {
    interface InstructionsListener {
        fun onInstructionTextUpdated(text: String?)
        fun onInstructionsMapUpdated(map: HashMap<String, String>)
    }

    interface InstructionsCallback {
        fun onInstructionsSubmitted(text: String?, postbackParams: String?, map: HashMap<String, String>)
    }

    /** Keeps the last submitted instructions for the restaurant's next cart. */
    class InstructionsViewModel : ViewModel() {
        var savedInstructions: String? = null
            private set

        fun saveInstructions(text: String?) {
            savedInstructions = text
        }
    }

    /** The sheet's data from the server. */
    class InstructionsData(
        @SerializedName("postback_params")
        val postbackParams: String? = null
    ) : Serializable

    var viewModel: InstructionsViewModel? = null
    var instructionText: String? = null
    val instructionsMap = HashMap<String, String>()
    var instructionsListener: InstructionsListener? = null
    var instructionsCallback: InstructionsCallback? = null
    var instructionsData: InstructionsData? = null
    var contentContainerLayout: View? = null

    /** The sheet's full height: 0.8 (our value) of the screen. */
    fun getDialogHeight(): Int = (AtomicViewUtils.getDeviceHeight() * 0.8).toInt()

    /** The sheet's content [view] grew to [height]: the sheet opens far enough to show all of it. */
    fun onHeightChanged(view: View, height: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = height
    }

    fun closeSheet() {
        dismissAllowingStateLoss()
    }
}

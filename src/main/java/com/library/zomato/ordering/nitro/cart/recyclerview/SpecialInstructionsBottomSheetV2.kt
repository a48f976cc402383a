package com.library.zomato.ordering.nitro.cart.recyclerview

import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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

    fun closeSheet() {
        dismissAllowingStateLoss()
    }
}

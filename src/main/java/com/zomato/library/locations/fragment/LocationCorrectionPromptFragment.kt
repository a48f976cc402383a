package com.zomato.library.locations.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.application.zomato.app.uikit.handleClickAction
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The prompt that asks the user to correct the delivery location; it shows [primaryButton]. */
class LocationCorrectionPromptFragment : BottomSheetDialogFragment() {
    private var primaryButtonData: ButtonData? = null

    /** The prompt's views, top to bottom; the sheet's height is theirs together. */
    var headerView: View? = null
    var titleView: View? = null
    var subtitleView: View? = null
    var addressView: View? = null
    var messageView: View? = null
    @JvmField var primaryButton: View? = null
    var secondaryButton: View? = null

    fun getPrimaryButton(): ButtonData? = primaryButtonData

    fun setPrimaryButton(buttonData: ButtonData?) {
        primaryButtonData = buttonData
    }

    /** A tap on one of the prompt's buttons: its action runs in the prompt's activity. */
    fun handleButtonClick(buttonData: ButtonData?) {
        val context = context ?: return
        buttonData?.clickAction?.let { handleClickAction(context, it, null, null, null) }
    }

    /** What the prompt opens with. */
    class LocationCorrectionPromptInitModel(
        @SerializedName("primary_button")
        val primaryButton: ButtonData? = null,
        @SerializedName("secondary_button")
        val secondaryButton: ButtonData? = null
    ) : Serializable
}

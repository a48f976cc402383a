package com.library.zomato.ordering.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A sheet that lists cart items (its [sheetData] comes as the "init_model" argument) with a header,
 * the restaurant's name and its buttons; a button's tap goes to [listener] with the button's click
 * action and closes the sheet. Closing it otherwise tells [listener] too, while [notifyOnDismiss].
 */
class ClearCartBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onButtonClicked(clickAction: ActionItemData?)

        fun onDismiss()
    }

    var listener: Listener? = null

    /** Whether a close reaches [listener] as onDismiss (cleared when a button closes the sheet). */
    var notifyOnDismiss = true

    val sheetData: ClearCartBottomSheetData?
        get() = arguments?.getSerializable(INIT_MODEL) as? ClearCartBottomSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val data = sheetData
        listOfNotNull(data?.headerText, data?.restaurantName, data?.title?.text).forEach { text ->
            root.addView(ZTextView(context).apply { this.text = text })
        }
        data?.items.orEmpty().forEach { item ->
            root.addView(ZTextView(context).apply { text = "${item.quantity} x ${item.item_name.orEmpty()}" })
        }
        listOfNotNull(data?.topButton, data?.rightButton).forEach { root.addView(button(it)) }
        data?.bottomButton?.let { root.addView(button(it).apply { setOnClickListener(MultiTargetClickListener(this@ClearCartBottomSheet, 10)) }) }
        return root
    }

    private fun button(buttonData: ButtonData): View = ZButton(requireContext()).apply {
        setButtonData(buttonData)
        setOnClickListener {
            listener?.onButtonClicked(buttonData.clickAction)
            notifyOnDismiss = false
            dismiss()
        }
    }

    /** Tracks a tap on the sheet's button at [position] ("0" the bottom one, "1" the top one). */
    fun trackButtonClick(position: String) = UiKitUtils.trackEvent(sheetData, "tap", position, null, null)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyOnDismiss) listener?.onDismiss()
    }

    companion object {
        const val INIT_MODEL = "init_model"
    }
}

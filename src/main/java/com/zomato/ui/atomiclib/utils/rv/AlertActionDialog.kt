/*
 * Builds the whole popup from alertData at construction: a vertical column with the title text,
 * the message text, then one button for each of the positive and negative actions that is set. A
 * positive tap reports its button to actionListener. A negative tap hands the click to
 * ButtonClickListener, along with this dialog, the alert data and the button. Either tap then
 * dismisses the popup.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.zomato.android.zcommons.genericformbottomsheet.ButtonClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A popup of [alertData]: its title and message above its positive and negative buttons; a tap on
 * a button goes to [actionListener] with that button and closes the popup.
 */
class AlertActionDialog(
    context: Context,
    val alertData: AlertData,
    val actionListener: ActionListener
) : AppCompatDialog(context) {

    /** Receives the tapped button of the popup. */
    fun interface ActionListener {
        fun onAction(buttonData: ButtonData?)
    }

    /**
     * alertData is read only here, so later changes to its fields do not show in an open popup.
     */
    init {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, ZTextData.create(24, alertData.title)) })
        layout.addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, ZTextData.create(13, alertData.message)) })
        // A null action adds no button, so an alert with neither action shows just its two texts
        // and has no button to close it.
        alertData.positiveAction?.let { button ->
            layout.addView(ZButton(context).apply {
                setButton(button)
                setOnClickListener {
                    actionListener.onAction(button)
                    // dismiss runs after onAction returns, so the listener still sees the dialog
                    // showing.
                    dismiss()
                }
            })
        }
        alertData.negativeAction?.let { button ->
            layout.addView(ZButton(context).apply {
                setButton(button)
                // This tap does not reach actionListener; only the positive button reports there.
                setOnClickListener { view ->
                    ButtonClickListener(this@AlertActionDialog, alertData, button, 2).onClick(view)
                    dismiss()
                }
            })
        }
        setContentView(layout)
    }
}

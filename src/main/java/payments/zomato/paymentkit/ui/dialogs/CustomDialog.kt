/*
 * Builds a dialog from a fixed layout, filling in its title and message and wiring both buttons so
 * that a tap hands the dialog itself to the listener. Nothing here dismisses the dialog, so
 * closing it after a tap is left to the listener.
 */
package payments.zomato.paymentkit.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.application.zomato.R

/** A payments-kit dialog: a title, a message and two buttons reported to [listener]. */
class CustomDialog(
    context: Context,
    private val title: CharSequence?,
    private val message: CharSequence?,
    private val positiveText: CharSequence,
    private val negativeText: CharSequence,
    private val listener: DialogActionListener
) : Dialog(context) {

    /**
     * Each callback receives the dialog that was tapped, so one listener shared by several dialogs
     * can tell them apart and dismiss the right one.
     */
    interface DialogActionListener {
        fun onNegativeButtonClick(customDialog: CustomDialog)
        fun onPositiveButtonClick(customDialog: CustomDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payments_custom)
        // requireViewById throws if the layout lacks the id, so the layout must define all four of
        // these ids.
        requireViewById<TextView>(R.id.custom_dialog_title).text = title
        requireViewById<TextView>(R.id.custom_dialog_message).text = message
        requireViewById<Button>(R.id.custom_dialog_positive).apply {
            text = positiveText
            setOnClickListener { listener.onPositiveButtonClick(this@CustomDialog) }
        }
        requireViewById<Button>(R.id.custom_dialog_negative).apply {
            text = negativeText
            setOnClickListener { listener.onNegativeButtonClick(this@CustomDialog) }
        }
    }
}

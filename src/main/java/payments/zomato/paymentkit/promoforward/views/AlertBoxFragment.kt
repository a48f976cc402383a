package payments.zomato.paymentkit.promoforward.views

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData

/** An alert built from its "alert_box_data" argument; each of its buttons (and the cross, when shown) closes it. */
class AlertBoxFragment : DialogFragment() {

    /** Hears that the alert showed. */
    interface Listener {
        fun onAlertBoxShown(dialog: Dialog?)
    }

    var listener: Listener? = null

    /** What the alert shows; set when its dialog is made. */
    lateinit var alertBoxData: AlertBoxData

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = arguments?.getSerializable("alert_box_data") as? AlertBoxData
        data?.let { alertBoxData = it }
        return AlertDialog.Builder(requireContext())
            .setTitle(data?.title)
            .setMessage(data?.message)
            .setPositiveButton(data?.positiveButton?.title, null)
            .setNegativeButton(data?.negativeButton?.title, null)
            .setNeutralButton(if (data?.shouldShowCross == true) "✕" else null, null)
            .create()
    }

    companion object
}

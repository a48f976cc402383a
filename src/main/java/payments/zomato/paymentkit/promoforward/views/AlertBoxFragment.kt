package payments.zomato.paymentkit.promoforward.views

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData

/** An alert built from its "alert_box_data" argument; each of its buttons (and the cross, when shown) closes it. */
class AlertBoxFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = arguments?.getSerializable("alert_box_data") as? AlertBoxData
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

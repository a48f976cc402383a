// Stands for a shortened listener of the shipped app (payments.zomato.paymentkit.paymentspagev5.ui.c_2):
// the payment options' sticky checkbox keeps its state in the header's data and runs the checkbox's action.
package payments.zomato.paymentkit.paymentspagev5.ui

import android.widget.CompoundButton
import com.application.zomato.app.uikit.handleClickAction
import payments.zomato.paymentkit.paymentspagev5.data.ImageTextCheckBox3Data

class c_2(private val data: ImageTextCheckBox3Data, private val fragment: PaymentOptionsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        data.checkBoxData?.setChecked(isChecked)
        val context = fragment.context ?: return
        data.checkBoxData?.clickActionData?.let { handleClickAction(context, it, null, null, null) }
    }
}

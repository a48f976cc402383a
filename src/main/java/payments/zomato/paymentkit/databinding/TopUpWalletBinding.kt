package payments.zomato.paymentkit.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpViewModel

/** The binding of layout/payments_activity_top_up_wallet: the amount field and the pay button. */
class TopUpWalletBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    val amountInput: ZTextInputField = root.requireViewById(R.id.amount_input)
    val payButton: ZButtonWithLoader = root.requireViewById(R.id.pay_button)

    /** The screen's view model: the field shows its amount, and what is typed becomes its amount. */
    var viewModel: TopUpViewModel? = null
        set(value) {
            field = value
            amountInput.editText.setText(value?.amount?.value)
        }

    init {
        amountInput.editText.doAfterTextChanged { viewModel?.amount?.value = it?.toString() }
    }

    /** The pay button's label. */
    var buttonText: String? = null
        set(value) {
            field = value
            payButton.button.text = value
        }

    companion object {
        /** Binds [view], the layout's root (it must be given). */
        @JvmStatic
        fun bind(view: View?): TopUpWalletBinding = DataBindingUtil.bind(requireNotNull(view))
    }
}

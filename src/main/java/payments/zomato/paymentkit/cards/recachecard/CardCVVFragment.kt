package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * The page that asks a saved card's CVV again (its [viewModel] holds the card); [binding] holds its
 * CVV input, its error and the consent box.
 */
class CardCVVFragment : Fragment() {

    lateinit var viewModel: CardCVVViewModel
    lateinit var binding: Binding

    /** The page's views. */
    class Binding(val root: View) {
        val cvvInput: ZTextInputField = root.requireViewById(R.id.cvv_input)
        val consentCheckbox: CheckBox = root.requireViewById(R.id.consent_checkbox)
        val buttonTitle: ZTextView = root.requireViewById(R.id.button_title)
        val buttonIcon: ZIconFontTextView = root.requireViewById(R.id.button_icon)
        val cvvErrorText: TextView = root.requireViewById(R.id.cvv_error_text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_card_cvv, container, false))
        return binding.root
    }

    companion object {
        /** Shows [message] below the CVV input; null clears it. */
        @JvmStatic
        fun handleErrorMessage(fragment: CardCVVFragment, message: String?) {
            fragment.binding.cvvInput.setErrorText(message)
        }
    }
}

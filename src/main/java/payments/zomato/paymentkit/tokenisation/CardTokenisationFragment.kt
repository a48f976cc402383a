package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The card tokenisation page; closing it finishes its activity. [ncv] is its no-content (error) view. */
class CardTokenisationFragment : Fragment() {
    lateinit var ncv: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_card_tokenisation, container, false)
        ncv = view.requireViewById(R.id.tokenisation_ncv)
        return view
    }
}

/*
 * Shows the title and message of a NoCvvDetailsData. create stores the data in the arguments
 * bundle, and onCreateView reads it back from there, so the data is still there when the system
 * recreates the fragment.
 */
package payments.zomato.paymentkit.nocvvflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.models.NoCvvDetailsData

/** The no-CVV payment step laid over a cart: it shows the title and message of its [NoCvvDetailsData]. */
class NoCvvFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_no_cvv, container, false)
        // A missing argument, or one of another type, gives null, and both text views are then set
        // to null.
        val data = arguments?.getSerializable(DATA) as? NoCvvDetailsData
        view.requireViewById<ZTextView>(R.id.no_cvv_title).text = data?.title
        view.requireViewById<ZTextView>(R.id.no_cvv_message).text = data?.message
        return view
    }

    companion object {
        const val DATA = "no_cvv_data"

        @JvmStatic
        fun create(data: NoCvvDetailsData): NoCvvFragment = NoCvvFragment().apply {
            arguments = Bundle().apply { putSerializable(DATA, data) }
        }
    }
}

package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SwitchingClickListener

/** The card tokenisation page; closing it finishes its activity. [ncv] is its no-content (error) view,
 * whose tap loads the page again. */
class CardTokenisationFragment : Fragment() {
    lateinit var ncv: View
    var viewModel: CardTokenisationViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_card_tokenisation, container, false)
        ncv = view.requireViewById(R.id.tokenisation_ncv)
        // The error view shows when the page's content fails to load; a tap on it loads it again.
        ncv.setOnClickListener(SwitchingClickListener(this, 27))
        val vm = ViewModelProvider(this)[CardTokenisationViewModel::class.java]
        viewModel = vm
        vm.pageData.observe(this) { ncv.visibility = if (it.status == Resource.Status.ERROR) View.VISIBLE else View.GONE }
        vm.fetchData()
        return view
    }
}

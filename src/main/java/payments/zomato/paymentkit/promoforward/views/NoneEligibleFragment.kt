package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZTextView

/** The page shown when none of the user's payment methods can take the promo; its [title] says why. */
class NoneEligibleFragment : BaseFragment() {
    lateinit var title: ZTextView

    /** The sheet's data (the "data" argument): how tall it is. */
    val bottomSheetData: NoneEligibleSheetData?
        get() = arguments?.getSerializable("data") as? NoneEligibleSheetData

    /** The sheet's header, whose height adds to the sheet's. */
    var headerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_none_eligible, container, false)
        title = view.requireViewById(R.id.title)
        headerView = title
        return view
    }
}

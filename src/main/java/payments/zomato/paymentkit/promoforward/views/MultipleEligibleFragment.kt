package payments.zomato.paymentkit.promoforward.views

import android.view.View
import androidx.fragment.app.Fragment

/** The promo page's sheet that lists the several offers a payment is eligible for. */
class MultipleEligibleFragment : Fragment() {
    /** The sheet's data (the "data" argument): how tall it is. */
    val bottomSheetData: NoneEligibleSheetData?
        get() = arguments?.getSerializable("data") as? NoneEligibleSheetData

    /** The sheet's footer, whose height adds to the sheet's. */
    var footerView: View? = null
}

package payments.zomato.paymentkit.promoforward.views

import androidx.fragment.app.Fragment

/** The promo page's sheet that lists the several offers a payment is eligible for. */
class MultipleEligibleFragment : Fragment()

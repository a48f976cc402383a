package payments.zomato.paymentkit.tokenisation

import androidx.fragment.app.Fragment

/** The card tokenisation page; closing it finishes its activity. */
class CardTokenisationFragment : Fragment()

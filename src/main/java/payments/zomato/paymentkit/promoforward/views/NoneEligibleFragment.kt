package payments.zomato.paymentkit.promoforward.views

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The page shown when none of the user's payment methods can take the promo. */
class NoneEligibleFragment : BaseFragment()

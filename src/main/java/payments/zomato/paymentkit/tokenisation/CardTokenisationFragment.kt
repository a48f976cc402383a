package payments.zomato.paymentkit.tokenisation

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The page that asks the user's consent to save a card as a token. */
class CardTokenisationFragment : BaseFragment()

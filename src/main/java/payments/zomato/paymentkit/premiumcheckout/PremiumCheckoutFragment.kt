package payments.zomato.paymentkit.premiumcheckout

import androidx.fragment.app.Fragment

/**
 * The premium checkout page, shown over the cart under the tag "PremiumCheckoutFragment"; while it
 * is attached the menu leaves back presses to it.
 */
class PremiumCheckoutFragment : Fragment()

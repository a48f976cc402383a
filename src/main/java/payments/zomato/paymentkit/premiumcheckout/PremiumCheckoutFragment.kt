package payments.zomato.paymentkit.premiumcheckout

import androidx.fragment.app.Fragment

/**
 * The premium checkout page, shown over the cart under the tag "PremiumCheckoutFragment"; while it
 * is attached the menu leaves back presses to it.
 */
class PremiumCheckoutFragment : Fragment() {
    /** Whether the checkout's payment went through. */
    var isPaymentCompleted: Boolean = false

    /** The checkout's state as the cart last reported it. */
    var state: String? = null
        private set

    fun updateState(state: String) {
        this.state = state
    }

    /** Whether the wait for the payment's status (the "crystal_polling_state") was already handed on. */
    var pollingTriggered: Boolean = false

    /** The payment's status is polled on the order's page: the checkout steps aside. */
    fun handlePollingState() = closeFragment()

    /** Takes the page off its screen. */
    fun closeFragment() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

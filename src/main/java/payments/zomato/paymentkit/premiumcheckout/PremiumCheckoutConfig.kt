package payments.zomato.paymentkit.premiumcheckout

import java.io.Serializable

/** What the premium checkout page opens with (its "init_data" argument). */
class PremiumCheckoutConfig : Serializable

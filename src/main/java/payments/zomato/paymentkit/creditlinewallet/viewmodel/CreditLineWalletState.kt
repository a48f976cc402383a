package payments.zomato.paymentkit.creditlinewallet.viewmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The credit-line wallet sign-up page's state: loaded (with its amounts), failed or empty. */
sealed class CreditLineWalletState {
    class CreditLineWalletLoaded(val data: Data) : CreditLineWalletState()
    object CreditLineWalletError : CreditLineWalletState()
    object CreditLineWalletEmpty : CreditLineWalletState()

    /** The server's offer: the credit limit's text and the grace period's message. */
    class Data(
        @SerializedName("credit_limit_text") private val creditLimit: String? = null,
        @SerializedName("grace_period_message") private val gracePeriod: String? = null,
    ) : Serializable {
        fun creditLimitText(): String? = creditLimit
        fun gracePeriodMessage(): String? = gracePeriod
    }
}

package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method that the user can pick on the payment options page. */
class PaymentOption : Serializable {
    /** What picking it does ("select", "add_card", "link_wallet" …). */
    @SerializedName("action")
    var action: String? = null
}

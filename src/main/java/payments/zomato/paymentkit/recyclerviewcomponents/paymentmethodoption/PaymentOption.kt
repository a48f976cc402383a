package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method that the user can pick on the payment options page. */
class PaymentOption : Serializable {
    /** What picking it does ("select", "add_card", "link_wallet" …). */
    @SerializedName("action")
    var action: String? = null

    /** The method itself (a card, wallet, bank, UPI …), which its page hands back when picked. */
    var optionObject: Serializable? = null

    /** The kind of method, where one class stands for several (a bank for net banking or a transfer). */
    var optionType: PaymentOptionType? = null
}

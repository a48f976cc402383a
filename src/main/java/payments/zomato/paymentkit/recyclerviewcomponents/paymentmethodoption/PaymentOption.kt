package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument

/** A payment method that the user can pick on the payment options page. */
class PaymentOption : Serializable {
    /** The method's id at the payments service (a wallet's id for a wallet). */
    @SerializedName("id")
    var id: String? = null

    /** What picking it does ("select", "add_card", "link_wallet" …). */
    @SerializedName("action")
    var action: String? = null

    /** The method itself (a card, wallet, bank, UPI …), which its page hands back when picked. */
    var optionObject: Serializable? = null

    /** What paying with it sends the payments service (its method's id and type); null for an option that only adds a method. */
    @SerializedName("payment_instrument")
    var paymentInstrument: PaymentInstrument? = null

    /** The kind of method, where one class stands for several (a bank for net banking or a transfer). */
    var optionType: PaymentOptionType? = null
}

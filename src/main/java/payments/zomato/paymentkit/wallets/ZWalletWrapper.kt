package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's wallets as the server lists them. */
object ZWalletWrapper {
    data class Container(@SerializedName("wallets") val wallets: List<ZWallet>? = null) : Serializable
}

/** A wallet: its id, name, the line that describes it and its kind ("topup_wallet" for one the user recharges). */
data class ZWallet(
    @SerializedName("wallet_id") val walletId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null
) : Serializable

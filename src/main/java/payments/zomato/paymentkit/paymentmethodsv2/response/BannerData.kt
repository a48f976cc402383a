package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A banner of the payment methods page and what its tap runs. */
class BannerData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable

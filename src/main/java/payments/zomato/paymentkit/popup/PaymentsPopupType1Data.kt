package payments.zomato.paymentkit.popup

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A payments popup from the server; its negative button runs [negativeAction]. */
class PaymentsPopupType1Data(
    @SerializedName("negative_action")
    val negativeAction: ActionItemData? = null
) : Serializable

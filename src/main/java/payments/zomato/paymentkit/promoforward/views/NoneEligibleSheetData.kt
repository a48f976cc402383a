package payments.zomato.paymentkit.promoforward.views

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The none-eligible sheet's data: its height as a share of the screen's. */
class NoneEligibleSheetData(
    @SerializedName("height_ratio")
    val heightRatio: Double? = null
) : Serializable

package payments.zomato.paymentkit.paymentmethods.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import payments.zomato.paymentkit.retry.recyclerview.GenericPaymentMethod
import java.io.Serializable

/** The retry-payment sheet's page: its header, colours, button, height and the methods to pay again with. */
class RetryPaymentResponse(
    @SerializedName("left_image") val leftImageData: ImageData? = null,
    @SerializedName("footer_button") val footerButtonData: ButtonData? = null,
    @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("backup_failure_message") val backupFailureMessage: String? = null,
    @SerializedName("select_method_image") val selectMethodImage: ImageData? = null,
    @SerializedName("select_method_text") val selectMethodText: String? = null,
    /** The sheet's height as a fraction of the screen's (over 0, at most 1). */
    @SerializedName("bottom_sheet_height") val bottomSheetHeight: Double? = null,
    @SerializedName("payment_methods") val paymentMethods: List<GenericPaymentMethod>? = null
) : Serializable

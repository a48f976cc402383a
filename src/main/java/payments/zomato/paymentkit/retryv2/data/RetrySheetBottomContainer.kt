package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The retry sheet's bottom: its two buttons and its checkbox row. */
class RetrySheetBottomContainer(
    @SerializedName("button1") val bottomButton1: ButtonData? = null,
    @SerializedName("button2") val bottomButton2: ButtonData? = null,
    @SerializedName("bottom_checkbox_container") val bottomCheckboxContainer: BottomCheckboxContainer? = null,
) : Serializable {
    /** The checkbox row: its title, whose suffix icon may carry an action. */
    class BottomCheckboxContainer(@SerializedName("title") val titleData: TextData? = null) : Serializable
}

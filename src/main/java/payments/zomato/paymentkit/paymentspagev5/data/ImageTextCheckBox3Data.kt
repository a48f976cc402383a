package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A row of an image, a title and a checkbox on a coloured, rounded background; [isTracked] once its impression is sent. */
class ImageTextCheckBox3Data(
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @SerializedName("checkbox")
    val checkBoxData: CheckBoxData? = null,
) : Serializable {
    @Transient
    var isTracked: Boolean = false
}

package payments.zomato.paymentkit.ui.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A payment page's snippet (from the server): a row of images and a text under them. */
class MultiImageTextSnippetData(
    @SerializedName("images")
    @Expose
    val images: List<ImageData>? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable

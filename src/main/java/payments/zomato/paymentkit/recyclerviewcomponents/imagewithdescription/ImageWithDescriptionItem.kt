package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payments row of an image and a description. */
class ImageWithDescriptionItem(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable

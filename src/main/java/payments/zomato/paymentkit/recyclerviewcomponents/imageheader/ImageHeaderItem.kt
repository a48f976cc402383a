package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import java.io.Serializable

/** The payments page's image header: its image and title. */
class ImageHeaderItem(val imageUrl: String? = null, val title: String? = null) : Serializable

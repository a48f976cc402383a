package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text header row (v2) of the payment pages: its [title]. */
class TextHeaderV2(val title: String? = null) : UniversalRvData, Serializable

package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The menu's combos that the server sends; [mediaList]: the pictures shown above them; the combo's
 * sections of items; [isEditFlow]: the combo is being edited (its items already in the cart).
 */
class MenuCombosData(
    @SerializedName("media_list") val mediaList: List<ImageData>? = null,
    @SerializedName("item_sections") val itemSectionsListData: List<ItemSection>? = null,
    @SerializedName("is_edit_flow") val isEditFlow: Boolean = false
) : Serializable {
    /** A section of the combo: its items. */
    class ItemSection(@SerializedName("items") val itemsInfoData: List<ItemInfo>? = null) : Serializable

    /** An item of a section: its row and its menu item. */
    class ItemInfo(val itemData: UniversalRvData? = null, @SerializedName("item") val menuItem: ZMenuItem? = null) : Serializable
}

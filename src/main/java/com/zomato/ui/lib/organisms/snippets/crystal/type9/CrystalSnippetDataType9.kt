package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The order-tracking snippet type 9: the image on its right. */
class CrystalSnippetDataType9(
    @SerializedName("right_image") var rightImageData: ImageData? = null,
    @SerializedName("click_action") var actionItemData: ActionItemData? = null
) : Serializable

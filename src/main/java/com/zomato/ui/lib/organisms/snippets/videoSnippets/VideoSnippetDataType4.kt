package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A video snippet of type 4: [sectionData] says how its image shares a row; the screen that shows
 * it may size the image ([imageWidth] × [imageHeight], pixels) and sets its spacing in the list.
 */
class VideoSnippetDataType4(
    @SerializedName("section_data")
    val sectionData: SectionsData? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, SpacingConfigurationHolder, Serializable {
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    override var spacingConfiguration: SpacingConfiguration? = null
}

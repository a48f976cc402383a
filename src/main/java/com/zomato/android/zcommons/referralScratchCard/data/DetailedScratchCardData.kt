package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A loyalty reward's scratch card page as the server sends it: the card, what its scratching
 * reveals and does, the page around it (header, top and bottom containers, background) and the
 * snippets below it.
 */
class DetailedScratchCardData(
    @SerializedName("page_header")
    val pageHeaderData: ScratchCardPageHeaderData? = null,
    @SerializedName("snippet_data")
    val snippetData: ScratchSnippetData? = null,
    @SerializedName("success_action")
    val successActionData: ActionItemData? = null,
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @SerializedName("bottom_sheet_data")
    val bottomSheetData: GenericBottomSheetData? = null,
    @SerializedName("bottom_snippet_list")
    val bottomSnippetList: List<SnippetResponseData?>? = null,
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @SerializedName("card_bg_animation")
    val cardBgAnimation: ImageData? = null,
    @SerializedName("scratch_threshold")
    val scratchThreshold: Int? = null,
    @SerializedName("should_hide_cross")
    val shouldHideCross: Boolean? = null
) : Serializable {

    /** What the page shows above the card. */
    class TopContainerData : Serializable

    /** What the page shows below the card. */
    class BottomContainerData(@SerializedName("button") val button: ButtonData? = null) : Serializable
}

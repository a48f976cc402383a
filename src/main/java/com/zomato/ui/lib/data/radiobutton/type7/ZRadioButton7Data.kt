/*
 * Defines the display model for the type-7 radio button, which the companion convert function
 * builds from a parsed RadioButton7Data. convert gives each text a fixed text type and grey
 * colour, wraps the image and copies selection, inactivity, tag, colour and id. It takes child
 * snippets from the caller and then copies tracking data from the source.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorItem
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.InactivableItem
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.SectionedItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetHolder

/**
 * This is a plain class, not a data class, so equality is by reference. Selection, inactivity,
 * colour, section id, post body and layout config are mutable so they can be changed after
 * creation. convert never sets groupId, sectionId, postBody or layoutConfigData, so they stay null
 * unless passed in directly.
 */
class ZRadioButton7Data(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val imageData: ZImageData? = null,
    override var isSelected: Boolean? = null,
    override var isInactive: Boolean? = null,
    val clickAction: ActionItemData? = null,
    override val snippets: List<UniversalRvData>? = null,
    val tagData: TagData? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
    override val groupId: String? = null,
    override var sectionId: Int? = null,
    override var postBody: String? = null,
    var layoutConfigData: LayoutConfigData? = null
) : BaseTrackingData(), UniversalRvData, SnippetHolder, BgColorItem, IdentifiableData, SectionedItem, InactivableItem {
    /**
     * convert does not read the source's results list; the caller supplies already converted
     * children as newSnippets, which may be null. The title gets type 34 in grey 900, and each of
     * the three subtitles gets type 21 in grey 600.
     */
    companion object {
        /**
         * Builds the UI model from the server response, using [newSnippets] as its child snippets.
         */
        fun convert(
            data: RadioButton7Data,
            newSnippets: List<UniversalRvData>?
        ): ZRadioButton7Data =
            ZRadioButton7Data(
                titleData = ZTextData.create(
                    type = 34,
                    textData = data.titleData,
                    textColorRes = R.color.sushi_grey_900,
                ),
                subtitleData = ZTextData.create(
                    type = 21,
                    textData = data.subtitleData,
                    textColorRes = R.color.sushi_grey_600,
                ),
                subtitle2Data = ZTextData.create(
                    type = 21,
                    textData = data.subtitle2Data,
                    textColorRes = R.color.sushi_grey_600,
                ),
                subtitle3Data = ZTextData.create(
                    type = 21,
                    textData = data.subtitle3Data,
                    textColorRes = R.color.sushi_grey_600,
                ),
                imageData = ZImageData.Companion.create(data.imageData),
                snippets = newSnippets,
                tagData = data.tagData,
                bgColor = data.bgColor,
                isSelected = data.isDefaultSelected,
                clickAction = data.clickAction,
                isInactive = data.isInactive,
                id = data.id
            ).apply {
                // This runs inside apply after construction, so the new object receives the
                // tracking fields read from data, and that object is what convert returns.
                extractAndSaveBaseTrackingData(data)
            }
    }
}

package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.ResultMapper
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4

/**
 * A menu item's detail page: each item set on [menuItemLD] is turned into the page's rows
 * ([items]) by [ResultMapper] (kind 3), published on [rowsLD].
 */
class MenuItemDetailsViewModel : ViewModel() {
    val items = ArrayList<UniversalRvData>()
    val curator = MenuItemDetailsCurator()

    /** Where the special-instructions field stands in [items]. */
    var specialInstructionsIndex: Int? = null

    val menuItemLD = MutableLiveData<ZMenuItem>()

    @Suppress("UNCHECKED_CAST")
    val rowsLD: LiveData<List<UniversalRvData>> =
        Transformations.map(menuItemLD as LiveData<Any?>, ResultMapper(this, 3)) as LiveData<List<UniversalRvData>>

    fun addItemHeaderData(item: ZMenuItem) {
        curator.textRow(item.name)?.let { items.add(it) }
    }

    /** A row for each of the item's additional facts ("key: value"). */
    fun addItemInfoData(item: ZMenuItem) {
        item.additionalInfoData?.forEach { (key, value) -> curator.textRow("$key: $value")?.let { items.add(it) } }
    }

    /** A row for each group of choices of the shown item. */
    fun addCustomizationData() {
        menuItemLD.value?.groups?.forEach { group -> curator.textRow(group.name)?.let { items.add(it) } }
    }
}

/** Builds the rows of a menu item's detail page from the item. */
class MenuItemDetailsCurator {
    fun textRow(text: String?): ZTextViewItemRendererData? = text?.takeIf { it.isNotBlank() }?.let {
        ZTextViewItemRendererData(ZTextViewItemData(ZTextData.create(13, TextData(it))))
    }

    private fun tagRow(tags: List<TagData>?): TagLayoutDataType4? = tags?.takeIf { it.isNotEmpty() }?.let { TagLayoutDataType4(it) }

    fun curateSecondarySlugs(item: ZMenuItem): TagLayoutDataType4? = tagRow(item.secondarySlugs)

    fun curateInfoTagsTagLayoutDataType4(item: ZMenuItem): TagLayoutDataType4? = tagRow(item.infoTags)

    fun curateSeparator(): UniversalRvData = EmptySnippetData(1)

    fun curateSpecialInstructions(item: ZMenuItem): TextFieldData? = item.specialInstructions

    /** The food legends' heading (only when the item has legends), then [curateFoodLegendsTagLayoutDataType4] the legends. */
    fun curateFoodLegendsZTextViewItemRendererData(item: ZMenuItem): ZTextViewItemRendererData? =
        if (item.foodLegends.isNullOrEmpty()) null else textRow(ResourceUtils.getString(R.string.food_legends))

    fun curateFoodLegendsTagLayoutDataType4(item: ZMenuItem): TagLayoutDataType4? = tagRow(item.foodLegends)

    /** The space above the disclaimers, when there are any. */
    fun curateDisclaimerTagsEmptySnippetData(item: ZMenuItem): EmptySnippetData? =
        if (item.disclaimerTags.isNullOrEmpty()) null else EmptySnippetData(16)

    fun curateDisclaimerTagsZTextViewItemRendererData(item: ZMenuItem): List<UniversalRvData>? =
        item.disclaimerTags?.map { ZTextViewItemRendererData(ZTextViewItemData(ZTextData.create(12, it))) }
}

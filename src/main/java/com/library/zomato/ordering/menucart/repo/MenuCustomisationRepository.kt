package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** What the customisation sheet asks of the menu's data while an item is customised. */
interface MenuCustomisationRepository {
    /** The menu's item [itemId], null when the menu has none. */
    fun getMenuItem(itemId: String): ZMenuItem?

    /** The action to run when the limit of [limitType] ("item": item [itemId]'s, "global": the cart's) is reached. */
    fun getMaxQuantityReachedAction(limitType: String, itemId: String?): ActionItemData?

    /** Whether the sheet's header shows the item's description. */
    fun shouldShowDescriptionInCustomizationHeader(): Boolean

    /** Whether the choices made in [group] are enough (between its min and max), and why not. */
    fun validateMenuGroup(group: ZMenuGroup): GroupValidation?

    /** Whether the section [sectionId] (its group not loaded yet) needs no more choices. */
    fun isSectionValid(sectionId: String): Boolean

    /** Snippets for every item's customisation sheet, before the item's own [ZMenuItem.customizationSnippets]; null: none. */
    val topSnippets: LiveData<List<SnippetResponseData>?>
    val bottomSnippets: LiveData<List<SnippetResponseData>?>

    class GroupValidation(val isValid: Boolean, val message: String? = null)
}

/*
 * Maps one snippet response to recycler items as a plain function object, yielding the snippet
 * only when it is an empty-snippet placeholder and an empty list for any other type.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

class GenericFormBottomSheetVMImplConvertToSnippets1 :
    Function1<SnippetResponseData, List<UniversalRvData>> {
    override fun invoke(
        snippetResponseData: SnippetResponseData
    ): List<UniversalRvData> = ArrayList<UniversalRvData>().apply {
        val snippetData = snippetResponseData.snippetData
        // Offset flags and id are written onto the snippet object itself; a missing config or
        // layout sets them to null.
        if (snippetData is EmptySnippetData) {
            snippetData.apply {
                shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset
                shouldAddOffset = snippetResponseData.snippetConfig?.shouldAddOffset
                id = snippetResponseData.layoutData?.id
            }
            add(snippetData)
        }
    }
}

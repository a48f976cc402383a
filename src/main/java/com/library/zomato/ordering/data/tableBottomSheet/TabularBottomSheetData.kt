package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A sheet of rows shown as a table ([com.library.zomato.ordering.views.TabularBottomSheet]'s "init_model"): the parts of a
 * generic sheet, in its own type so the resolver's generic-sheet branch does not take it.
 */
class TabularBottomSheetData(
    @SerializedName("header") val header: GenericBottomSheetData.Header? = null,
    @SerializedName("items") val items: List<SnippetResponseData?>? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : Serializable {
    fun toGenericBottomSheetData() = GenericBottomSheetData(header, items, bottomButton)
}

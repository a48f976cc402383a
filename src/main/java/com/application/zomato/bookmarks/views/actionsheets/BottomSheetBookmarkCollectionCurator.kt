package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.bookmarks.data.BookmarkTextInputField
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Turns the server's rows of the "save to collection" sheet into the sheet's snippets. */
class BottomSheetBookmarkCollectionCurator {

    /** The spacing of a row from dimension resources (a null one is no space). */
    fun getSpacingConfiguration(leftRes: Int?, topRes: Int?, rightRes: Int?, bottomRes: Int?): SpacingConfiguration =
        SpacingConfiguration(px(leftRes), px(topRes), px(rightRes), px(bottomRes))

    private fun px(res: Int?): Int = res?.let { ResourceUtils.getDimensionPixelSize(it) } ?: 0

    companion object {
        /** The input snippet of [field], its text shown as [fieldData] (the text type of the field). */
        @JvmStatic
        fun createTextInputSnippetData(field: BookmarkTextInputField, fieldData: ZTextData): BookmarkCollectionTextInputSnippetData =
            BookmarkCollectionTextInputSnippetData(
                fieldData,
                field.placeholder,
                field.text,
                null,
                field.maxLength ?: DEFAULT_MAX_LENGTH,
                field.warningLength ?: DEFAULT_WARNING_LENGTH,
                field.postKey
            )

        const val DEFAULT_MAX_LENGTH = 50
        const val DEFAULT_WARNING_LENGTH = 40
    }
}

package com.zomato.android.zcommons.genericformbottomsheet

/** What a generic form sheet reads from its view model: the data it shows, and its button's busy state. */
interface GenericFormBottomSheetVM {
    val getBottomSheetData: GenericFormBottomSheetData?

    /** [isLoading]: the bottom button's action runs, so the button takes no taps meanwhile. */
    fun updateButtonState(isLoading: Boolean)
}

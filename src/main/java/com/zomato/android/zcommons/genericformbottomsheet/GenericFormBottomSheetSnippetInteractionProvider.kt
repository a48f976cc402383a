package com.zomato.android.zcommons.genericformbottomsheet

/** The sheet whose snippets a generic form view model serves (handed to its [GenericFormBottomSheetVMImpl.VMBuilder]). */
interface GenericFormBottomSheetSnippetInteractionProvider

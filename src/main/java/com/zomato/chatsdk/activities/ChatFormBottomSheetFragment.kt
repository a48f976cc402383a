package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The chat's form sheet; its close button closes the form. */
class ChatFormBottomSheetFragment : BottomSheetDialogFragment() {
    fun closeForm() = dismissAllowingStateLoss()
}

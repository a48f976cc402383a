package com.zomato.chatsdk.activities.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The chat's attachment picker sheet; a tap on its background closes it. */
class AddAttachmentFragment : BottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun onViewClicked(fragment: AddAttachmentFragment?) {
            fragment?.dismiss()
        }
    }
}

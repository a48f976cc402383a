package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The chat's sheet for typing a reply; what is sent (null when closed without text) goes to [listener]. */
class TextInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {
    interface Listener {
        fun onTextSubmitted(text: String?)
    }

    var listener: Listener? = null
}

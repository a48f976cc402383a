package com.zomato.chatsdk.activities

import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** The chat's sheet for typing a reply; what is sent (null when closed without text) goes to [listener]. */
class TextInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {
    interface Listener {
        fun onTextSubmitted(data: TextInputData?)
    }

    /** What the sheet asks for, and the text typed ([editableText]). */
    class TextInputData(var editableText: String? = null) : Serializable

    var fragmentData: TextInputData? = null
    var editText: EditText? = null

    var listener: Listener? = null
}

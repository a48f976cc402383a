package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The chat's sheet of action buttons (type 1); a tapped button's action goes to [listener], and the sheet closes. */
class ActionInputBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    interface Listener {
        fun onActionButtonClicked(action: ActionItemData?)
    }

    var listener: Listener? = null
}

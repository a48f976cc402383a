package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An address form's text field; a tap on its right button goes to [tagCallbacks]' listener. */
class LocationTextFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var tagCallbacks: TagCallbacks? = null

    class TagCallbacks(val listener: Listener)

    interface Listener {
        fun onRightButtonClicked(clickAction: ActionItemData?)

        /** The field's tag was tapped: [identifier] names the field. */
        fun onTagSubmitted(identifier: String)
    }

    /** The address field the view edits, and the list of suggestions shown under it (null: none). */
    var address: AddressField? = null
    var suggestionsView: View? = null
}

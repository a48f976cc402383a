/*
 * Builds the popup's view in code from the listener's popup data: a vertical column of a title and
 * one button per popup button, each handing the dialog to the listener when tapped.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The cart's popup: the [listener]'s popup title and a button per popup button. */
class RvDialogFragment : DialogFragment() {
    var listener: RvDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Read once, when the view is made: a listener that is null then leaves an empty title and
        // no buttons.
        val data = listener?.popupData
        ZTextView(inflater.context).also { it.text = data?.title?.text; root.addView(it) }
        data?.buttons?.forEach { buttonData ->
            ZButton(inflater.context).also {
                it.setButtonData(buttonData)
                // this is the fragment, and the button's data is not passed, so every button ends
                // the dialog the same way.
                it.setOnClickListener { listener?.onButtonClicked(this) }
                root.addView(it)
            }
        }
        return root
    }
}

/*
 * Handles the keyboard action button for one code field. Next moves focus to the end of the
 * following field, Done clicks the submit button, and every action is reported as consumed.
 */
package com.application.zomato.qrScanner.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils2

class QrEditorActionListener(val activity: QrCaptureActivity) :
    TextView.OnEditorActionListener {
    var index: Int = 0

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        // Done submits and Next advances.
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.submitButton?.performClick()
            }
        } else {
            // When no field is returned for index + 1, Next leaves focus unchanged.
            val editText = ListUtils2.getItemOrNull(
                this.index + 1,
                activity.inputFields
            ) as ZTextInputField?
            if (editText != null) {
                editText.requestFocus()
                editText.editText.setSelection(editText.inputText.length)
            }
        }
        // Returning true for every action, including ones ignored above, stops the default editor
        // handling.
        return true
    }
}

/*
 * Handles hardware key presses in one code field. Delete clears this field if it has visible text
 * and moves focus to the end of the previous field, Back goes to the activity's back handling, and
 * every key event is reported as consumed.
 */
package com.application.zomato.qrScanner.view

import android.view.KeyEvent
import android.view.View
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils2

class QrKeyListener(val activity: QrCaptureActivity) :
    View.OnKeyListener {
    /**
     * Index of this listener's field in activity.inputFields.
     */
    var index: Int = 0

    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Only the press is handled and the release is ignored.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.getAction() == KeyEvent.ACTION_DOWN) {
            val editText =
                ListUtils2.getItemOrNull(
                    this.index,
                    activity.inputFields
                ) as ZTextInputField?
            val input: CharSequence? = editText?.inputText
            if (editText != null && input != null && !input.isBlank()) {
                // The flag stops the digit watcher from also moving focus when this clear empties
                // the field.
                activity.isUpdatingText = true
                editText.editText?.setText("")
                activity.isUpdatingText = false
            }
            // Focus moves back even when the field was already empty, so repeated deletes walk
            // left; on the first field, focus stays put.
            if (this.index != 0) {
                val prevEditText =
                    ListUtils2.getItemOrNull(
                        this.index - 1,
                        activity.inputFields
                    ) as ZTextInputField?
                if (prevEditText != null) {
                    prevEditText.requestFocus()
                    prevEditText.editText.setSelection(prevEditText.inputText.length)
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event?.getAction() == KeyEvent.ACTION_DOWN) {
            activity.onBackPressed()
        }
        // Returning true for all events, including key releases and other keys, marks them
        // consumed by this listener.
        return true
    }
}

/*
 * Drives a row of one-character code fields. One watcher per field, identified by index, moves
 * focus back when its field is emptied, moves it forward when a character is typed, and submits
 * once the last field is filled. The activity's shared isUpdatingText flag silences every watcher
 * while text is set in code, so writes made here or by the key listener do not re-enter this
 * logic. The submit button stays grey until the last field fills, then takes the theme colour and
 * is clicked.
 */
package com.application.zomato.qrScanner.view

import android.text.Editable
import android.text.TextWatcher
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils2

class QrDigitTextWatcher(val activity: QrCaptureActivity) :
    TextWatcher {
    /**
     * Position of this watcher's field in activity.inputFields, from 0 to codeLength - 1; left at
     * 0, it behaves as the first field.
     */
    var index: Int = 0

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(e: Editable?) {
        // Returns early while text is set in code, so the writes in the multi-character branch do
        // not trigger this logic again.
        if (activity.isUpdatingText) {
            return
        }
        val textLength = e?.length ?: 0
        if (textLength == 0) {
            // Emptying the first field does nothing. Emptying any other field moves focus to the
            // end of the previous one and greys the submit button.
            if (index != 0) {
                val prevEditText =
                    ListUtils2.getItemOrNull(
                        index - 1,
                        activity.inputFields
                    ) as ZTextInputField?
                if (prevEditText != null) {
                    prevEditText.requestFocus()
                    prevEditText.editText.setSelection(prevEditText.inputText.length)
                    activity.submitButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                }
            }
        } else {
            if (textLength == 1) {
                if (index != activity.codeLength - 1) {
                    val nextEditText =
                        ListUtils2.getItemOrNull(
                            index + 1,
                            activity.inputFields
                        ) as ZTextInputField?
                    if (nextEditText != null) {
                        nextEditText.requestFocus()
                        nextEditText.editText.setSelection(nextEditText.inputText.length)
                    }
                    activity.submitButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                } else {
                    // At this point e holds only the last field's single character.
                    activity.viewModel?.onCodeEntered(e.toString())
                    activity.submitButton?.setButtonColor(
                        ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                    )
                    activity.submitButton?.performClick()
                }
            } else {
                // Several characters arrived at once (e.g. a paste): spread them over this field and the next.
                activity.isUpdatingText = true
                var nextEditText =
                    ListUtils2.getItemOrNull(
                        index,
                        activity.inputFields
                    ) as ZTextInputField?
                if (nextEditText != null && nextEditText.editText != null) {
                    // This field keeps only the first character; for example, "48" typed into
                    // field 2 leaves "4" there.
                    val digit: String? = e?.get(0)?.toString() ?: null
                    nextEditText.editText?.setText(digit.toString())
                }
                if (index != activity.codeLength - 1) {
                    nextEditText =
                        ListUtils2.getItemOrNull(
                            index + 1,
                            activity.inputFields
                        ) as ZTextInputField?
                    if (nextEditText != null && nextEditText.editText != null) {
                        // The second character, or an empty string when there is none, goes to the
                        // next field. Any further characters are dropped, so "482" fills only two
                        // fields.
                        val digit: String? = e?.getOrNull(1)?.toString() ?: ""
                        nextEditText.editText?.setText(digit)
                    }
                    nextEditText = ListUtils2.getItemOrNull(
                        index + 1,
                        activity.inputFields
                    ) as ZTextInputField?
                    if (nextEditText != null) {
                        nextEditText.requestFocus()
                        nextEditText.editText.setSelection(nextEditText.inputText.length)
                        activity.submitButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                    }
                    // When the next field is the last one, the code is complete and the button is
                    // clicked; for example, with codeLength 4, a paste into index 2 submits.
                    if (index + 1 == activity.codeLength - 1) {
                        activity.submitButton?.setButtonColor(
                            ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                        )
                        activity.submitButton?.performClick()
                    }
                } else {
                    // A paste into the last field keeps its first character and submits
                    // immediately.
                    activity.submitButton?.setButtonColor(
                        ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                    )
                    activity.submitButton?.performClick()
                }
                // The flag is cleared only after all writes, so none of them reach the watchers.
                activity.isUpdatingText = false
            }
        }
    }
}

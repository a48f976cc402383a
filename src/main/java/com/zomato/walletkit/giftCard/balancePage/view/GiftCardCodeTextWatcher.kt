package com.zomato.walletkit.giftCard.balancePage.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils

class GiftCardCodeTextWatcher(private val fragment: GiftCardClaimFragment,
                              private val fields: ArrayList<ZTextInputField>,
                              private val MAX_LENGTH: Int,
                              private val submitOnLast: Boolean) : TextWatcher {

    var focusIndex = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Any edit hides the previous error message.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.errorText?.visibility = View.GONE
    }

    override fun afterTextChanged(p0: Editable?) {
        // Do nothing if setting text from other TextWatcher
        if (fragment.isSettingText) {
            return
        }

        val inputLength = p0?.length ?: 0
        when {
            // An emptied field moves focus back, except on the first field.
            inputLength == 0 -> {
                // Handle backspace (length = 0)
                if (focusIndex != 0) {
                    // Get previous field to focus, set selection to end of text present, if any
                    val nextField = ListUtils.getOrNull(focusIndex - 1, fields)
                    nextField?.apply {
                        requestFocus()
                        editText.setSelection(inputText.length)
                    }
                }
            }
            // A single character moves focus forward, except on the last field at MAX_LENGTH - 1.
            inputLength == 1 -> {
                // Handle regular input (length = 1)
                if (focusIndex != MAX_LENGTH - 1) {
                    // Get next field to focus, set selection to end of text present, if any
                    val nextField = ListUtils.getOrNull(focusIndex + 1, fields)
                    nextField?.apply {
                        requestFocus()
                        editText.setSelection(inputText.length)
                    }
                }
            }
            else -> {
                // Handle multiple characters
                fragment.isSettingText = true
                var takeLength = 0
                p0?.forEachIndexed { index, c ->
                    // Distribute the characters among this and the following fields
                    if (focusIndex + takeLength < MAX_LENGTH) {
                        // Set text and move to next field as long as there are subsequent fields
                        ListUtils.getOrNull(focusIndex + takeLength, fields)?.editText?.setText(c.toString().uppercase())

                        // takeLength stops growing at the last field, so extra pasted characters
                        // keep overwriting that last field. Example: MAX_LENGTH 4, focusIndex 2,
                        // paste "abc" fills field 2 with A, then field 3 with B and then C.
                        if (focusIndex + takeLength < MAX_LENGTH - 1) {
                            takeLength++
                        }
                    }
                }

                // Get next field to focus after pasting text
                val nextField = ListUtils.getOrNull(focusIndex + takeLength, fields)
                nextField?.apply {
                    requestFocus()

                    // When the paste reaches the last field, focus either returns to the
                    // fragment's first input field with the keyboard shown, or focus is cleared
                    // and the keyboard hidden, depending on submitOnLast.
                    if (focusIndex + takeLength == MAX_LENGTH - 1) {
                        if (!submitOnLast) {
                            // Move to the fragment's first input field
                            val firstField = ListUtils.getOrNull(0, fragment.inputFields)
                            firstField?.apply {
                                requestFocus()
                                CommonsViewHelper.showKeyboard(this)
                            }

                        } else {
                            clearFocus()
                            CommonsViewHelper.hideKeyboard(fragment.requireActivity())
                        }
                    }
                }
                fragment.isSettingText = false
            }
        }

        // Submit is only ever enabled here, never disabled; it becomes clickable once
        // shouldEnableSubmit holds.
        if (fragment.shouldEnableSubmit()) {
            fragment.submitButton?.setButtonColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
            fragment.submitButton?.isClickable = true
        }
    }
}

/*
 * Binds an editable row with a live character counter. bind() sets the field type and hint,
 * detaches the previous binding's watcher, loads the stored value and message, then attaches a new
 * InputTextWatcher for the new data. On each edit the watcher rewrites and recolours the counter
 * message, stores the text in the data and notifies the optional listener, so the data object
 * carries the state across rebinds.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class BookmarkCollectionTextInputViewHolder(
        val rootView: View,
        val listener: TextInputListener? = null) : RecyclerView.ViewHolder(rootView) {
    val inputField: ZTextInputField? = rootView.findViewById(R.id.inputField)
    val messageView: ZTextView? = rootView.findViewById(R.id.message)

    /**
     * The watcher attached by the last bind, kept so the next bind can remove it before the view
     * is reused.
     */
    var textWatcher : TextWatcher? = null

    fun bind(data : BookmarkCollectionTextInputSnippetData) {
        inputField?.apply {
            this.zTextViewType = data.field?.type ?: 23
            setHint(data.hint?.text)
        }
        inputField?.editText?.removeTextChangedListener(textWatcher)
        // The stored value is always written, so the box does not keep a previous row's text.
        inputField?.apply {
            // Runs with no watcher attached, so loading the text neither overwrites another row's
            // data nor calls the listener.
            this.editText?.setText(data.value ?: "")
        }
        AtomicViewUtils.setZTextData(messageView, data.errorMessage)

        // The previous watcher is detached before the new one is attached
        val newWatcher = InputTextWatcher(data, this)
        textWatcher = newWatcher
        inputField?.editText?.addTextChangedListener(textWatcher)
    }

    class InputTextWatcher (val data : BookmarkCollectionTextInputSnippetData, val holder : BookmarkCollectionTextInputViewHolder): TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(pString: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Characters left; with maxLength 50, 49 typed gives 1 and the singular string, while
            // 52 typed gives -2.
            val charCount = data.maxLength - (pString?.length ?: 0)
            val quantityStringId = if (charCount == 1) R.string.chars_left_singular else R.string.chars_left
            val formattedCharString = ResourceUtils.getFormattedString(quantityStringId, charCount)

            val limitExceeded = (pString?.length ?: 0) >= data.maxLength
            val nearLimit = (pString?.length ?: 0) >= data.warningLength
            // Red once the length reaches maxLength, else yellow once it reaches warningLength,
            // else green; with warningLength 40 and maxLength 50, 42 characters give yellow.
            // Stored on the data so the next bind shows the same message.
            data.errorMessage = ZTextData.create(
                22,
                null,
                formattedCharString,
                colorId = limitExceeded.takeIf { it }?.let { R.color.sushi_red_600 } ?: nearLimit.takeIf { it }?.let { R.color.sushi_yellow_600 } ?: R.color.sushi_green_600
            )
            AtomicViewUtils.setZTextData(holder.messageView, data.errorMessage)
            data.value = pString?.toString() // Value needs to be synchronised with text in box.
            holder.listener?.onTextInputChanged(data)
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    interface TextInputListener {
        fun onTextInputChanged(data: BookmarkCollectionTextInputSnippetData)
    }
}

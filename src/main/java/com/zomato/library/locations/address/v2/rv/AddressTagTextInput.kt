package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.library.locations.address.v2.models.AddressTagWithText
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.library.locations.address.v2.viewmodels.TagsInteraction
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.StringUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/**
 * Binds one address tag plus a free-text field that follows the tag's selection state.
 */
class AddressTagTextInput @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionListener: AddressFieldViewModel.AddressFieldInteraction? = null,
    private val tagsInteraction: TagsInteraction? = null,
    private val lifecycleOwner: LifecycleOwner? = null
) : ConstraintLayout(ctx, set, defStyleAttr), SnippetDataBinder<AddressTagWithText> {

    companion object {
        const val DEFAULT_TAG_ID = 0
    }

    private val tagItemView: LocationTagItemVH
    private val textInputField: ZTextInputField
    var currentText: String = ""
    var tagData: AddressTagWithText? = null
    private var selectedTagObserver: Observer<Any?>? = null

    /** The cover over the text field while the tags are disabled ([TagDisableHandler]). */
    val disabledView: View
        get() = requireViewById(R.id.text_layout_disabled_view)

    init {
        val v = View.inflate(ctx, R.layout.layout_location_tag_item_with_text, this)
        tagItemView = v.requireViewById(R.id.tag_layout)
        textInputField = v.requireViewById(R.id.text_layout)
        // The error view is hidden up front, so this input never shows an error line below it.
        textInputField.findViewById<View>(R.id.textinput_error)?.visibility = GONE
        textInputField.setEditTextFocusListener { _, hasFocus ->
            if (hasFocus) {
                interactionListener?.onTextFocusGained()
            }
        }

        textInputField.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Repeats of the last reported text are not forwarded, nor blank text unless it
                // clears a non-blank one (clearing the field reports the blank text).
                if (text != currentText && (text.isNotBlank() || currentText.isNotBlank())) {
                    currentText = text
                    interactionListener?.onTextChanged(currentText)
                }
            }
        })

        // The text field is only shown while a tag is selected
        selectedTagObserver = Observer { selectedTag ->
            textInputField.visibility = if (selectedTag != null) VISIBLE else GONE
        }
    }

    override fun setData(data: AddressTagWithText?) {

        data ?: return
        selectedTagObserver?.let { tagData?.selectedAddressTag?.removeObserver(it) }
        tagData = data

        // setup tag
        tagItemView.tagsInteraction = tagsInteraction
        tagItemView.lifeCycleOwner = lifecycleOwner
        tagItemView.setData(tagData)

        // hint updation and hint enabling - disabling
        textInputField.setHint(tagData?.addressField?.hint?.let { StringUtils.formatText(it) })

        // tag_selection live data observation
        lifecycleOwner?.let { owner ->
            selectedTagObserver?.let { observer ->
                tagData?.selectedAddressTag?.observe(owner, observer) ?: run {
                    textInputField.visibility = GONE
                }
            } ?: run {
                textInputField.visibility = GONE
            }
        } ?: run {
            textInputField.visibility = GONE
        }

        // Hints stay enabled unless the field explicitly disables them.
        textInputField.setHintEnabled(tagData?.addressField?.hintEnabled ?: true)

        // Text is applied last, after the hint and visibility are set; the watcher above still
        // drops it if it equals currentText, or if both are blank.
        textInputField.setTextWithSelection(tagData?.addressField?.text)
    }
}

/*
 * Passes tag input events from the input renderer to the tag view's viewModel. The three text
 * events are passed on only while the field's selected tag is a default tag, along with that tag
 * and the new text. No method reads identifier.
 */
package com.zomato.library.locations.address.v2.rv

import com.zomato.library.locations.address.v2.viewmodels.TagInputCallbacks
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TagEventListener(val tagView: AddressTagView) : TagInputCallbacks.AddressFieldInteraction {
    /**
     * Right-button clicks are ignored.
     */
    override fun onRightButtonClicked(actionData: ActionItemData?) {

    }

    override fun onTagDisabledClicked(identifier: String) {
        tagView.viewModel?.onTagClickedWhileDisabled()
    }

    override fun onAddingTagStarted(identifier: String, text: String) {
        // With a non-default tag, no selection or no bound field, the event is dropped.
        tagView.tagField?.selectedAddressTag?.value?.takeIf { it.default }?.let {
            tagView.viewModel?.onStartedAddingTag(it,text)
        }
    }

    override fun onAddingTagEnded(identifier: String, text: String) {
        tagView.tagField?.selectedAddressTag?.value?.takeIf { it.default }?.let {
            tagView.viewModel?.onEndAddingTag(it,text)
        }
    }

    override fun onDefaultTagTextChanged(identifier: String, text: String, oldText: String) {
        tagView.tagField?.selectedAddressTag?.value?.takeIf { it.default }?.let {
            tagView.viewModel?.onDefaultTagValueChanged(it,text)
        }
    }
}

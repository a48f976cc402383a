package com.zomato.library.locations.address.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.viewmodels.AddressViewModel

/**
 * The address form's fields: the tag picked (a default tag's typed name is the field
 * [ADDRESS_ALIAS]) and each field's text as the user edits it ([setAddressField]).
 */
class AddressFormViewModelImpl : ViewModel(), AddressViewModel {

    private val selectedTag = MutableLiveData<AddressTag>()
    private val tagsEnabled = MutableLiveData(true)
    private val tagsInvalid = MutableLiveData(false)

    /** Each field's text, and whether it was valid when last set. */
    val fieldValues = LinkedHashMap<String, Pair<String, Boolean>>()

    val selectedAddressTag: LiveData<AddressTag> = selectedTag

    fun tagField(title: String?, tags: List<AddressTag>, errorMessage: String?) = AddressTagField(
        title = title,
        list = tags,
        selectedAddressTag = selectedTag,
        tagsEnabled = tagsEnabled,
        allTagsVisible = null,
        tagsInvalid = tagsInvalid,
        errorMessage = errorMessage,
        tagText = fieldValues[ADDRESS_ALIAS]?.first,
        shouldHideKeyboardOnUnSelection = true
    )

    fun setAddressField(key: String, value: String, isValid: Boolean) {
        fieldValues[key] = value to isValid
    }

    /** Drops what the form holds: its fields and its picked tag. */
    fun onDiscard() {
        fieldValues.clear()
        selectedTag.value = null
        tagsInvalid.value = false
    }

    /** Marks the tags invalid when none is picked, or a default tag has no name; true when valid. */
    fun validateTags(): Boolean {
        val tag = selectedTag.value
        val valid = tag != null && (!tag.default || fieldValues[ADDRESS_ALIAS]?.first?.isNotBlank() == true)
        tagsInvalid.value = !valid
        return valid
    }

    override fun setTagOnAddressTagField(tag: AddressTag?) {
        selectedTag.value = tag
        tagsInvalid.value = false
    }

    override fun onTagClickedWhileDisabled() {
        tagsInvalid.value = true
    }

    override fun onStartedAddingTag(tag: AddressTag, value: String) = setAddressField(ADDRESS_ALIAS, value, value.isNotBlank())

    override fun onEndAddingTag(tag: AddressTag, value: String) = setAddressField(ADDRESS_ALIAS, value, value.isNotBlank())

    override fun onDefaultTagValueChanged(tag: AddressTag, value: String) = setAddressField(ADDRESS_ALIAS, value, value.isNotBlank())

    companion object {
        const val ADDRESS_ALIAS = "AddressAlias"
        const val COMPLETE_ADDRESS = "CompleteAddress"
    }
}

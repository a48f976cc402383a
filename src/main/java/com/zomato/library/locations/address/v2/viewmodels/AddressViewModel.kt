package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

/** The address form's model as its tag picker sees it. */
interface AddressViewModel {
    /** Selects [tag] on the form's tag field (null: none). */
    fun setTagOnAddressTagField(tag: AddressTag?)
    fun onTagClickedWhileDisabled()
    fun onStartedAddingTag(tag: AddressTag, value: String)
    fun onEndAddingTag(tag: AddressTag, value: String)
    fun onDefaultTagValueChanged(tag: AddressTag, value: String)
}

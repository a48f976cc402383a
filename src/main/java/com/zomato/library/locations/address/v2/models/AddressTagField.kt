package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The address form's tag picker: its [title], the tags offered ([list]), the selected tag, whether
 * the tags can be picked ([tagsEnabled]), all show ([allTagsVisible]) or are invalid
 * ([tagsInvalid], shown with [errorMessage]), and the typed name of a default tag ([tagText]).
 */
class AddressTagField(
    val title: String?,
    val list: List<AddressTag>,
    val selectedAddressTag: LiveData<AddressTag>,
    val tagsEnabled: LiveData<Boolean>?,
    val allTagsVisible: LiveData<Boolean>?,
    val tagsInvalid: LiveData<Boolean>?,
    val errorMessage: String?,
    val tagText: String?,
    val shouldHideKeyboardOnUnSelection: Boolean
) : UniversalRvData

package com.zomato.library.locations.address.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The location search sheet's model: the content that the sheet shows. */
class GenericLocationSearchViewModel : ViewModel() {
    private val content = MutableLiveData<GenericLocationSearchBottomSheetData?>()
    val bottomSheetContent: LiveData<GenericLocationSearchBottomSheetData?> = content

    fun loadBottomSheetContent(data: GenericLocationSearchBottomSheetData?) {
        content.value = data
    }
}

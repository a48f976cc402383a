/*
 * Gives implementers a writable searchText LiveData that views can observe and set.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

interface TextLiveDataSource {
    val searchText: MutableLiveData<String>
}

package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.LoadState

/** Where a saved address is being saved: [loadStateLD] says whether the save is loading or done. */
class SaveAddressRepo {
    val loadStateLD = MutableLiveData<LoadState>()
}

package com.zomato.dining.zomatoPayV3.statusPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusData
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The status page's state: its header, the payment's status, and the actions its taps ask to run ([actionEvent]). */
class ZPayDiningStatusViewModel : ViewModel() {
    val headerData = MutableLiveData<ZPayDiningStatusPageHeader?>()
    @JvmField var statusData: ZPayDiningStatusData? = null
    val actionEvent = MutableLiveData<Pair<ActionItemData, Any?>>()

    fun getHeaderData(): LiveData<ZPayDiningStatusPageHeader?> = headerData

    fun getStatusData(): ZPayDiningStatusData? = statusData

    /** Asks the page to run [action] ([extra]: what goes with it). */
    fun handleAction(action: ActionItemData?, extra: Any?) {
        actionEvent.value = (action ?: return) to extra
    }
}

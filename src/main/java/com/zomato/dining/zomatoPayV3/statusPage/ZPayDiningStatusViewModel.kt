package com.zomato.dining.zomatoPayV3.statusPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.logging.ExceptionLogger
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusData
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The status page's API: the page again, asked with the page's params. */
interface ZPayDiningStatusApi {
    @FormUrlEncoded
    @POST("reloadPage")
    suspend fun reloadPage(@FieldMap params: Map<String, String>): ZPayDiningStatusPage
}

/** The status page as the server sends it: its header and the payment's status. */
class ZPayDiningStatusPage(
    @SerializedName("header") val header: ZPayDiningStatusPageHeader? = null,
    @SerializedName("status_data") val status: ZPayDiningStatusData? = null
)

/** The status page's state: its header, the payment's status, and the actions its taps ask to run ([actionEvent]). */
class ZPayDiningStatusViewModel : ViewModel() {
    val headerData = MutableLiveData<ZPayDiningStatusPageHeader?>()
    @JvmField var statusData: ZPayDiningStatusData? = null
    val actionEvent = MutableLiveData<Pair<ActionItemData, Any?>>()

    fun getHeaderData(): LiveData<ZPayDiningStatusPageHeader?> = headerData

    fun getStatusData(): ZPayDiningStatusData? = statusData

    /** Loads the page again with [params] (e.g. its "page_visit"): its header and the payment's status. */
    fun reloadPage(params: Map<String, String>) {
        viewModelScope.launch {
            try {
                val page = RetrofitHelper.createService(ZPayDiningStatusApi::class.java).reloadPage(params)
                headerData.value = page.header
                statusData = page.status
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    /** Asks the page to run [action] ([extra]: what goes with it). */
    fun handleAction(action: ActionItemData?, extra: Any?) {
        actionEvent.value = (action ?: return) to extra
    }
}

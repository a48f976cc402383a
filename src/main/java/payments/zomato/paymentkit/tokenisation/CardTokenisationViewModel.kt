package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.common.GlobalConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The card tokenisation page's content ([pageData]) as the payments service answers it. */
class CardTokenisationViewModel : ViewModel() {
    val pageData = MutableLiveData<Resource<FullPageOptInData>>()

    /** Loads the page's content (again); a failure posts the error. */
    fun fetchData() {
        pageData.value = Resource.loading()
        GlobalConfig.paymentMethodsApi?.getTokenisationPage()?.enqueue(object : Callback<FullPageOptInData> {
            override fun onResponse(call: Call<FullPageOptInData>, response: Response<FullPageOptInData>) {
                pageData.postValue(response.body()?.let { Resource.success(it) } ?: Resource.error("HTTP ${response.code()}"))
            }

            override fun onFailure(call: Call<FullPageOptInData>, t: Throwable) {
                pageData.postValue(Resource.error(t.message))
            }
        })
    }
}

/*
 * Shared LiveData slots that Retrofit callbacks post into and the page observes. Several of them
 * can be reached under two names.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/**
 * The payment options page's results: the payment methods (set by PaymentMethodsCallback), the
 * user's wallets, and the outcome of each change to the saved methods.
 */
class PaymentOptionsRepository {
    val _getPaymentMethodsLD = MutableLiveData<Resource<ApiResponse<PaymentMethodsResponse>>>()
    /**
     * Returns the same object as _getPaymentMethodsLD, so a post to either name reaches the
     * observers of both.
     */
    val getPaymentMethodsLD: MutableLiveData<Resource<ApiResponse<PaymentMethodsResponse>>> get() = _getPaymentMethodsLD
    val getAllWalletsLD = MutableLiveData<Resource<ZWalletWrapper.Container>>()
    val removeVPALD = MutableLiveData<Resource<*>>()
    val removeWalletLD = MutableLiveData<Resource<Any?>>()
    /**
     * Alias of removeWalletLD; RemoveWalletCallback posts to that field directly.
     */
    val removeWalletLiveData: MutableLiveData<Resource<Any?>> get() = removeWalletLD
    val paymentPredOverrideLD = MutableLiveData<Resource<*>>()
    val removeCardLD = MutableLiveData<Resource<Any?>>()
    /**
     * DeleteCardCallback posts through this alias, which returns removeCardLD.
     */
    val removeCardLiveData: MutableLiveData<Resource<Any?>> get() = removeCardLD
    val vpaLD = MutableLiveData<Resource<*>>()
    val flagDataLD = MutableLiveData<Resource<*>>()
}

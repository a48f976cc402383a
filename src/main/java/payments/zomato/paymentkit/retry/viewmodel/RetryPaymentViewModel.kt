/*
 * Holds the retry-payment sheet's observable state and builds its option rows. Answers of the page
 * call are put into retryResponseLD, and loadingLD maps each one through a ResultMapper that is
 * handed this view model itself. RetryOptionsCurator joins the optional header with the method
 * list, giving a List<Any> of the same type as paymentOptions. Flow states are tracked with the
 * model's trackId and trackSource.
 */
package payments.zomato.paymentkit.retry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.fragment.ResultMapper
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import payments.zomato.paymentkit.network.NetworkResponse
import payments.zomato.paymentkit.retry.recyclerview.GenericPaymentMethod
import payments.zomato.paymentkit.tracking.PaymentAnalytics

/**
 * The retry-payment sheet's state: each answer of its page call ([retryResponseLD]) is mapped by
 * ResultMapper (the retry-payment kind) into the sheet's LiveData; [loadingLD] follows the load.
 */
class RetryPaymentViewModel(val trackId: String?, val trackSource: String?, val errorMessage: String?) : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val leftImageData = MutableLiveData<ImageData?>()
    val footerButtonData = MutableLiveData<ButtonData?>()
    val bgColorData = MutableLiveData<ColorData?>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String?>()
    val failureMessage = MutableLiveData<String>()
    val bottomSheetHeight: LiveData<Number?> = MutableLiveData()
    val paymentOptions = MutableLiveData<List<Any>>()
    var selectMethodImage: ImageData? = null
    var selectMethodText: String? = null
    val optionsCurator = RetryOptionsCurator()

    val retryResponseLD = MutableLiveData<Resource<NetworkResponse>>()

    /**
     * Transformations.map applies the mapper only while loadingLD has an active observer, so
     * nothing is mapped until the sheet observes it. The cast lets the typed LiveData feed a
     * mapper that takes Any?.
     */
    @Suppress("UNCHECKED_CAST")
    val loadingLD: LiveData<Any?> = Transformations.map(retryResponseLD as LiveData<Any?>, ResultMapper(this, 6))

    /**
     * Sends the state's enum name as the event's value, between trackId and trackSource; either of
     * those may be null.
     */
    fun trackFlowState(state: AppOrderTransactionMetrics.FlowState) {
        PaymentAnalytics.trackEventWithAllParams("SDKRetryPaymentFlowState", trackId, state.name, trackSource)
    }
}

/** The retry sheet's rows: the "select a method" header (when it has text), then the methods. */
class RetryOptionsCurator {
    class SelectMethodHeader(val text: String, val image: ImageData?)

    /**
     * The header comes first, and only when text is non-null. For example, text "Pay with" and two
     * methods give three rows, while null text gives just the two methods.
     */
    fun curatePaymentOptions(methods: List<GenericPaymentMethod>, text: String?, image: ImageData?): List<Any> =
        listOfNotNull<Any>(text?.let { SelectMethodHeader(it, image) }) + methods
}

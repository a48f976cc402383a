package payments.zomato.paymentkit.topupwallet.viewmodel

import androidx.camera.camera2.internal.SwitchFunction
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zomato.commons.helpers.ResourceUtils
import payments.zomato.paymentkit.makePayment.PaymentFlowCallback
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.topupwallet.repository.TopUpRepository
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The wallet top-up screen's state: the [wallet] recharged, the amount (from [rechargeAmount]), the method it is paid
 * with and the order that pays it. [flowCallback] hears how the choice of a method goes.
 */
class TopUpViewModel(
    private val repository: TopUpRepository,
    val wallet: ZWallet,
    private val flowCallback: PaymentFlowCallback,
    rechargeAmount: Int,
) : ViewModel() {
    val amount = MutableLiveData(rechargeAmount.toString())
    val walletsData = MutableLiveData(wallet)
    val paymentMethodData = MutableLiveData<PaymentInstrument?>()
    val hasPaymentMethod = MutableLiveData<Boolean>()
    val submitState = MutableLiveData<SubmitButtonState>()

    /** The button's label for its state (SwitchFunction case 4). */
    private val labels = SwitchFunction(ResourceUtils.context.resources, 4)
    val buttonText = Transformations.map(submitState) { labels.apply(it) as String }
    val loaderState = MutableLiveData<Boolean>()

    /** 1: loading, 2: the choice of a method was given up, 3: ready (or the payment needs another try). */
    val screenState = MutableLiveData<Int>()
    val addPaymentClicked = MutableLiveData<Boolean>()

    /** Set when the page is to open the add-money step. */
    val openAddMoney = MutableLiveData<Boolean>()

    /** True once the button was tapped with a method to pay with: the payment is to be confirmed. */
    val paymentDetails = MediatorLiveData<Boolean?>().apply {
        addSource(addPaymentClicked) { value = it == true && submitState.value == SubmitButtonState.PROCEED_TO_ADD_MONEY && paymentMethodData.value != null }
    }
    val orderIdEvent = MutableLiveData<String?>()
    val errorEvent = MutableLiveData<String>()
    val toastEvent = MutableLiveData<String>()
    val dialogEvent = MutableLiveData<String>()
    val finishEvent = MutableLiveData<Boolean>()

    /** A message for the screen that opened this one (shown once, then cleared). */
    val resultLiveData = MutableLiveData<String?>()

    /** Fetches the method the recharge uses by default and tells [flowCallback]. */
    fun fetchPaymentMethods() {
        loaderState.value = true
        flowCallback.onStart()
        repository.fetchDefaultInstrument(wallet, { instrument ->
            loaderState.value = false
            flowCallback.onDefaultPaymentSelected(DefaultPaymentInformation(instrument))
        }, { message ->
            loaderState.value = false
            message?.let { errorEvent.value = it }
            flowCallback.onPaymentAborted()
        })
    }

    /** Pays with [instrument] from now on. */
    fun setPaymentInstrument(instrument: PaymentInstrument) {
        paymentMethodData.value = instrument
        hasPaymentMethod.value = true
        submitState.value = SubmitButtonState.PROCEED_TO_ADD_MONEY
    }

    /** Reads the state of order [orderId] after its payment: paid (the screen closes), failed (told in a dialog) or still open (ready again). */
    fun fetchOrder(orderId: String) {
        loaderState.value = true
        repository.fetchOrderStatus(orderId) { status, message ->
            loaderState.value = false
            when (status) {
                "success" -> onRecharged()
                "failed" -> {
                    screenState.value = 3
                    dialogEvent.value = message ?: "Payment failed"
                }
                else -> {
                    screenState.value = 3
                    message?.let { toastEvent.value = it }
                }
            }
        }
    }

    /** The method is ready to pay (its step before the order, if any, passed): the recharge order is placed, and its id starts the payment. */
    fun onPaymentSuccess() {
        loaderState.value = true
        repository.createOrder(wallet, amount.value.orEmpty()) { orderId, message ->
            loaderState.value = false
            if (orderId != null) {
                orderIdEvent.value = orderId
            } else {
                screenState.value = 3
                errorEvent.value = message ?: "Could not place the order"
            }
        }
    }

    /** The wallet is recharged: the opener is told, and the screen closes. */
    private fun onRecharged() {
        resultLiveData.value = "${wallet.title ?: "Wallet"} recharged with ${amount.value}"
        finishEvent.value = true
    }
}

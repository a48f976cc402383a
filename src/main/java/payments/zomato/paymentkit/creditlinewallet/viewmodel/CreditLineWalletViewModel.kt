package payments.zomato.paymentkit.creditlinewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The credit-line wallet's view model: its sign-up button asks the page to open the sign-up ([openSignUp]). */
class CreditLineWalletViewModel : ViewModel() {

    val openSignUp = MutableLiveData<Boolean>()

    fun startSignUp() {
        openSignUp.value = true
    }
}

package payments.zomato.paymentkit.retry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The state of [RetryFragment]: the button it shows. */
class RetryViewModel : ViewModel() {
    val buttonLiveData = MutableLiveData<ButtonData?>()
}

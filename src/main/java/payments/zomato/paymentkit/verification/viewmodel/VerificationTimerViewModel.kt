package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A verification page's timer: the seconds left and the message ("XXX" stands for the time left). */
class VerificationTimerViewModel(val repository: Repository) : ViewModel() {

    class Repository(private val timerMessage: String, private val hint: String?) {
        /** The seconds left (null: unknown). */
        val remainingTime = MutableLiveData<Int?>()

        fun getRemainingTime(): LiveData<Int?> = remainingTime
        fun getTimerMessage(): String = timerMessage
        fun getHint(): String? = hint
    }
}

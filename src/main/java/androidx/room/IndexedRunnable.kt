package androidx.room

import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment

/**
 * A delayed step that several screens share; [index] picks it:
 * 10: the dine-in payment status page ([target]) plays its top container's animation.
 */
class IndexedRunnable(private val target: Any, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            10 -> (target as DinePaymentStatusFragment).topContainerLottieView.playAnimation()
        }
    }
}

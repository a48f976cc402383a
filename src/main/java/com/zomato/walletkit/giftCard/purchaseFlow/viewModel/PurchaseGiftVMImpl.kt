package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.repo.PurchaseGiftRepository
import kotlin.jvm.internal.Ref

/** The gift purchase page's state: the summary of the order placed, polled until it is made. */
class PurchaseGiftVMImpl(val repository: PurchaseGiftRepository, val source: String?) : ViewModel() {

    /** Loading while the order is being made; success once a poll says "success". */
    val orderSummaryLD = MutableLiveData<Resource<GiftCardOrderSummaryApiData>>()

    fun fetchOrderSummary(orderId: String) {
        orderSummaryLD.value = Resource.loading()
        OrderSummaryPoller(this, orderId, Ref.ObjectRef<Int?>()).start(viewModelScope, OrderSummaryPollCallback())
    }
}

/*
 * Holds the refund-membership screen state. resultData exposes the repository's response mapped by
 * ResourceMapper into a Resource of UI items. Each successful mapping also fills pageTitle,
 * crossButtonAction and nextPageData. The nested factory hands both repositories to new instances.
 */
package com.application.zomato.red.screens.refundMembership.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.repo.MembershipRefundRepository
import com.application.zomato.red.screens.cancelmembership.repo.RefundActionRepository
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RefundMembershipViewModel(
    val repository: MembershipRefundRepository,
    val actionRepo: RefundActionRepository
) : ViewModel() {

    class RefundViewModelFactory(
        val repository: MembershipRefundRepository,
        val actionRepo: RefundActionRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a RefundMembershipViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RefundMembershipViewModel(repository, actionRepo) as T
        }
    }

    /**
     * The mapper gets this view model and writes its fields while it maps. It only runs when the
     * source emits, and that needs an active observer.
     */
    val resultData : MediatorLiveData<Any?> =
        Transformations.map(
            repository.getResponseLiveData() as LiveData<Any?>,
            ResourceMapper(
                owner = this,
                mapperType = 0
            )
        ) as MediatorLiveData<Any?>

    val pageTitle = MutableLiveData<String>()

    val crossButtonAction = MutableLiveData<ActionItemData>()

    /**
     * Replaced on every successful response, so it can go back to null.
     */
    var nextPageData: GoldCancellationFeedbackPageData? = null
}

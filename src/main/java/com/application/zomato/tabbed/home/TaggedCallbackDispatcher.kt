/*
 * Acts as both an activity-result callback and a click listener and picks its behaviour from the
 * integer tag. The same tag means a different target in each role: tag 0 is a
 * NotificationPermissionsFragment for results but a FullScreenVideoPlayer0ViewModel for clicks. A
 * target that does not match its tag fails the cast only when the callback fires.
 */
package com.application.zomato.tabbed.home

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVMImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModelImpl
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener

// Each tag expects its own target type.
class TaggedCallbackDispatcher(val target: Any, val tag: Int) : ActivityResultCallback<Any?>, ActionClickListener {

    override fun onActivityResult(result: Any?) {
        when (tag) {
            0 -> {
                val fragment = target as NotificationPermissionsFragment
                // Tag 0 expects a Boolean permission result, and a null result fails this cast.
                // The result goes to the tracker if one is present, and the fragment is then told
                // the result was handled in either case.
                if (result as Boolean) {
                    fragment.notificationKitTracker?.onPermissionResult(true)
                } else {
                    fragment.notificationKitTracker?.onPermissionResult(false)
                }
                fragment.onPermissionResultHandled()
            }
            else -> {
                // Every result tag other than 0 expects a NewTicketActivity and an ActivityResult,
                // which the activity's media picker helper handles.
                val activity = target as NewTicketActivity
                activity.mediaPickerHelper.handleActivityResult(activity, result as ActivityResult)
            }
        }
    }

    override fun onClick(v: View) {
        when (tag) {
            1 -> {
                (target as OrderSummaryActivity).presenter.loadData(
                    (target as OrderSummaryActivity).orderRequest,
                    true
                )
            }
            0 -> {
                (target as FullScreenVideoPlayer0ViewModel).dataProvider.provideData()
            }
            2 -> {
                (target as GenericBottomSheetVMImpl).dismiss()
            }
            else -> {
                (target as GenericListingViewModelImpl).fetchData()
            }
        }
    }
}

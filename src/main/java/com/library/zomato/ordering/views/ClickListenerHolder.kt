package com.library.zomato.ordering.views

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import retrofit2.Call
import retrofit2.Response

/**
 * The answer to [sheet]'s submitted text: the sheet's loader goes; a successful answer runs its
 * action on the sheet's screen and closes the sheet.
 */
class ClickListenerHolder(val sheet: InputTextBottomSheet) : APICallback<ApiCallActionResponse>() {
    override fun onResponseImpl(call: Call<ApiCallActionResponse>?, response: Response<ApiCallActionResponse>?) {
        sheet.overlay?.setOverlayType(0)
        val body = response?.takeIf { it.isSuccessful }?.body()
        if (body != null && body.status != "failed") {
            body.actionItemData?.let { ActionItemResolver.handleActionItem(it, sheet.activity) }
            sheet.dismissAllowingStateLoss()
        }
    }

    override fun onFailureImpl(call: Call<ApiCallActionResponse>?, t: Throwable?) {
        sheet.overlay?.setOverlayType(0)
    }
}

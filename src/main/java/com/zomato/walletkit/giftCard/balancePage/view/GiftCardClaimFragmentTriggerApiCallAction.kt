package com.zomato.walletkit.giftCard.balancePage.view

import android.view.View
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.walletkit.wallet.utils.resolveAction
import retrofit2.Call
import retrofit2.Response

/**
 * The answer to the claim page's "api_call_on_tap" claim: a successful answer runs its next action
 * on the page's screen and closes the page; a failed one shows the page's error line.
 */
class GiftCardClaimFragmentTriggerApiCallAction(val fragment: GiftCardClaimFragment) : APICallback<ApiCallActionResponse>() {
    override fun onResponseImpl(call: Call<ApiCallActionResponse>?, response: Response<ApiCallActionResponse>?) {
        val body = response?.takeIf { it.isSuccessful }?.body()
        if (body == null || body.status == "failed") {
            fragment.errorText?.visibility = View.VISIBLE
        } else {
            body.actionItemData?.let { resolveAction(fragment.activity, it) }
            fragment.claimedLiveData.postValue(body.actionItemData)
        }
    }

    override fun onFailureImpl(call: Call<ApiCallActionResponse>?, t: Throwable?) {
        fragment.errorText?.visibility = View.VISIBLE
    }
}

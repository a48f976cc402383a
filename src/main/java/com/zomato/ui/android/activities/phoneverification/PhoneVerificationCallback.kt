package com.zomato.ui.android.activities.phoneverification

import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.helpers.ResourceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hears the answer to a verification call for [phone] (of [countryCode]) asked from [fragment]: a
 * verified number goes back to the personal details page; otherwise the server's message (or the
 * retry text) is shown.
 */
class PhoneVerificationCallback(
    private val fragment: CheckPhoneVerificationFragment,
    private val phone: String,
    private val countryCode: String
) : Callback<VerifyPhoneResponse> {

    override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
        fragment.isLoading = false
        val body = response.body()
        val host = fragment.hostActivity
        if (body != null && body.getVerified() == 1 && host is PersonalDetailsActivity) {
            host.onPhoneVerified(phone, countryCode)
            return
        }
        showMessage(body?.getMessage())
    }

    override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
        fragment.isLoading = false
        if (!call.isCanceled) showMessage(null)
    }

    private fun showMessage(message: String?) {
        val host = fragment.hostActivity ?: return
        Toast.makeText(host, if (message.isNullOrEmpty()) ResourceUtils.getString(R.string.error_try_again) else message, Toast.LENGTH_SHORT).show()
    }
}

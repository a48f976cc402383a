/*
 * Lets the gold cart's view model reach its page for context, messages, activity launches and a
 * paid order's result.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the gold cart's view model asks of its page. */
interface GoldCartCommunicator {
    fun getContext(): Context?
    fun showError(message: String)
    fun showToast(duration: Int, message: String?)
    fun startActivityForResult(requestCode: Int, intent: Intent)
    /**
     * Gets a paid order's thank-you model and success action; either may be null.
     */
    fun onPaymentSuccess(thankYouModel: JsonObject?, successAction: ActionItemData?)
}

/*
 * Serves two unrelated callbacks from three stored values whose meaning depends on the callback.
 * As a future resolver it treats the first two values as a VideoCapture and a
 * SessionConfig.Builder and stores the completer's hash under the stream-update key. On a menu
 * item click it treats them as a saved card, the payment options activity and the selected option,
 * and either opens the rename screen or starts deleting the card. Each path casts its values, so
 * an instance built for one use throws ClassCastException in the other.
 */
package androidx.camera.video

import android.content.Intent
import android.view.MenuItem

import androidx.appcompat.widget.a2
import androidx.camera.core.impl.SessionConfig
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.application.zomato.R
import com.google.gson.JsonParseException
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Resource

import java.io.Serializable

import okhttp3.FormBody

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.editcard.model.EditCardRequest
import payments.zomato.paymentkit.cards.request.DeleteCardRequest
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.paymentmethodsv2.DeleteCardCallback
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.PaymentAnalytics

// Holds the captured values for a video stream-update resolver and for a saved card's options menu
class o(
    @JvmField val zCard: Any?,
    @JvmField val activity: Any?,
    @JvmField val paymentOption: Serializable?
) : CallbackToFutureAdapter.Resolver<Any?>, a2.c_2 {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val videoCapture = zCard as VideoCapture<*>
        val state = activity as SessionConfig.Builder
        val hashCode = completer.hashCode()
        // The completer's hash is stored under the stream-update tag in the session config; the
        // returned tag names the future.
        state.b.f.a.put("androidx.camera.video.VideoCapture.streamUpdate", hashCode)
        return "androidx.camera.video.VideoCapture.streamUpdate"
    }

    override fun onMenuItemClick(menuItem: MenuItem?) {
        val item = menuItem as MenuItem
        val zCard: ZCard = zCard as ZCard
        val activity: PaymentOptionsActivity = activity as PaymentOptionsActivity
        val paymentOption: PaymentOption = paymentOption as PaymentOption
        // Only the rename and delete item ids are handled, and any other item does nothing.
        if (item.getItemId() == R.id.renamedaction_rename_card) {
            // The request carries the card's id, last four digits and current name, and is
            // serialized with the payments Gson instance.
            val editCardRequest = EditCardRequest(
                zCard.cardId,
                zCard.lastFourDigits,
                zCard.cardName
            )
            // If serialization throws JsonParseException, the stack trace is printed and the extra
            // is set to null, so the rename screen still opens.
            val jSONString: String? = try {
                BaseGsonParser.getGson("payments").toJson(editCardRequest, EditCardRequest::class.java)
            } catch (e: JsonParseException) {
                e.printStackTrace()
                val string: String? = null
                string
            }
            val intent = Intent(activity, ZomatoRenameCardActivity::class.java)
            intent.putExtra("edit_card_request", jSONString)
            // The result comes back to the activity's onActivityResult under request code 6.
            activity.startActivityForResult(intent, 6)
            PaymentAnalytics.trackEventWithAllParams(
                "SDKPaymentOptionsRenameCardTapped",
                paymentOption.id.toString(),
                null,
                null,
                null
            )
        } else if (item.itemId == R.id.renamedaction_delete_card) {
            val viewModel: PaymentOptionsViewModel = activity.viewModel
            // The !! throws if the option has no id.
            val id: Int = paymentOption.id!!.toInt()
            val cardResponse = DeleteCardRequest(id)
            val builder: FormBody.Builder = FormBody.Builder()
            val sb: StringBuilder = StringBuilder()
            // The empty prefix turns the id into text, so id 42 is sent as card_id=42.
            sb.append("")
            sb.append(cardResponse.cardId)
            builder.add("card_id", sb.toString())
            val formBody: FormBody = builder.build()
            val paymentMethodsV2Repository = viewModel.repository
            // Loading is published before the request goes out, and the callback is given the
            // repository that owns this live data.
            paymentMethodsV2Repository.removeCardLiveData.setValue(Resource.Companion.loading())
            val api = GlobalConfig.paymentMethodsApi
            // If no API is configured or deleteCard returns null, nothing is sent and the live
            // data stays in the loading state.
            if (api != null) {
                val call = api.deleteCard(formBody)
                if (call != null) {
                    call.enqueue(DeleteCardCallback(paymentMethodsV2Repository))
                }
            }
            // The removal tap is tracked even when no request was sent.
            PaymentAnalytics.trackEventWithAllParams(
                "SDKPaymentOptionsRemoveCardTapped",
                paymentOption.id.toString(),
                null,
                null,
                null
            )
        }
    }
}

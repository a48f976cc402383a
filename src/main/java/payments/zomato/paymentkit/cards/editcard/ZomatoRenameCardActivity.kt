/*
 * Builds the rename screen in code and makes one edit-card call per tap of save. The card comes
 * from a JSON extra parsed once at creation. Each tap reads the card id from that extra and the
 * name from the field. The call's answer either closes the screen with a result or shows a toast.
 */
package payments.zomato.paymentkit.cards.editcard

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.commons.network.BaseGsonParser
import payments.zomato.paymentkit.cards.editcard.model.EditCardRequest
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Renames a saved card: opened with the card's "edit_card_request" (JSON of [EditCardRequest]); its
 * field starts with the card's name and saving sends the new name to the payments service, closing
 * the screen (RESULT_OK) once the service takes it.
 */
class ZomatoRenameCardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the parser yields null, the field starts empty and every tap of save returns at once
        // without a call.
        val request = BaseGsonParser.fromJson(intent.getStringExtra("edit_card_request"), EditCardRequest::class.java, "payments")
        val name = EditText(this).apply { setText(request?.cardName) }
        val save = Button(this).apply { setText(R.string.save) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(save)
        })
        save.setOnClickListener {
            val cardId = request?.cardId ?: return@setOnClickListener
            // The name is sent exactly as typed, untrimmed and possibly empty. If paymentsService
            // is null, no call is made and the tap has no visible effect.
            GlobalConfig.paymentsService?.editCard(cardId.toString(), name.text.toString())?.enqueue(object : Callback<ApiResponse<Any>> {
                override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
                    // A 2xx answer still counts as a failure when its body's status is "failed". A
                    // null body passes.
                    if (response.isSuccessful && response.body()?.status != "failed") {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showRenameError()
                    }
                }

                // Network errors end in the same toast as a refused rename, so the user cannot
                // tell them apart.
                override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) = showRenameError()
            })
        }
    }

    private fun showRenameError() {
        // The answer can arrive after the screen has begun closing; no toast is shown then.
        if (!isFinishing) Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
    }
}

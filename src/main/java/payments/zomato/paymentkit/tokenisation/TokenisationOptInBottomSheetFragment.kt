package payments.zomato.paymentkit.tokenisation

import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import java.io.Serializable

/**
 * The sheet asking the user to save (tokenise) their card: [bottomButton1] opts in, [listener] hears
 * the server's answer; [isOptedIn] is set while an opt-in is pending.
 */
class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {
    /** Told the opt-in's answer. */
    interface Listener {
        fun onTokenisationResponse(response: TokenisationOptInResponse)
    }

    var listener: Listener? = null
    var isOptedIn: Boolean = false

    /** The order and the source the sheet was opened for. */
    var initData: InitData? = null
    var viewModel: TokenisationOptInViewModel? = null

    class InitData(val orderId: String?, val source: String?) : Serializable
    lateinit var bottomButton1: ZButtonWithLoader

    /** Shows [message] briefly over the page (nothing once the sheet left its page). */
    fun showErrorMessage(message: String) {
        val context = context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** What the sheet's view model tells it: the server's answer goes to [listener], a failure shows its message. */
        @JvmStatic
        fun onTokenisationEvent(fragment: TokenisationOptInBottomSheetFragment, event: TokenisationOptInModels.Event) {
            when (event) {
                is TokenisationOptInModels.Event.Response -> fragment.listener?.onTokenisationResponse(event.response)
                is TokenisationOptInModels.Event.Error -> fragment.showErrorMessage(event.message)
            }
        }
    }
}

package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The payments page's snippet type 3 showing [data]; a tap on its expanded part's right button goes to [listener]. */
class PaymentSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: PaymentSnippetType3Data? = null

    val expandedRightButton = Button(context).also {
        addView(it)
        it.setOnClickListener(SnippetClickDispatcher(this, 19))
    }

    interface Listener {
        fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?)
    }
}

/** The server's data of [PaymentSnippetType3View]: the part shown when it is expanded. */
class PaymentSnippetType3Data(
    @SerializedName("expanded_container")
    val expandedContainerData: ExpandedContainerData? = null
) : Serializable {
    class ExpandedContainerData(@SerializedName("right_button") val rightButtonData: ButtonData? = null) : Serializable
}

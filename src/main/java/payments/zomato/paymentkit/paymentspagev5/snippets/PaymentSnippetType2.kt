package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The payments page's snippet type 2: when expanded, a text field ([textInputLayout]) with its
 * error line ([errorView]) above a bottom button whose tap goes to [listener].
 */
class PaymentSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : LinearLayout(context, attrs) {

    var data: PaymentSnippetType2Data? = null

    val textInputLayout = TextInputLayout(context)
    val errorView: ZTextView? = ZTextView(context)

    interface Listener {
        fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?)
    }

    init {
        orientation = VERTICAL
        addView(textInputLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(errorView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

/** The server's data of [PaymentSnippetType2]. */
class PaymentSnippetType2Data(
    @SerializedName("expanded_container")
    val expandedContainerData: PaymentSnippetType2ExpandedData? = null
) : UniversalRvData, Serializable

/** What [PaymentSnippetType2] shows when expanded: the text field and the bottom button. */
class PaymentSnippetType2ExpandedData(
    @SerializedName("text_field")
    val textFieldData: PaymentSnippetType2TextFieldData? = null,
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : Serializable

/** The expanded text field's state: whether its input is valid, and the error shown when not. */
class PaymentSnippetType2TextFieldData(
    @SerializedName("is_valid")
    var isValid: Boolean? = null,
    @SerializedName("error_text")
    val errorText: TextData? = null
) : Serializable

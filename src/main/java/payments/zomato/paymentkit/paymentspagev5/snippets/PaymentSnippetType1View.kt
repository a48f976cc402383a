package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener

/** The payments page's snippet type 1: a row with a [checkBox]; a tap on the row flips the box. */
class PaymentSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val checkBox = CheckBox(context).also { addView(it) }

    init {
        setOnClickListener(SnippetClickListener(this, 20))
    }
}

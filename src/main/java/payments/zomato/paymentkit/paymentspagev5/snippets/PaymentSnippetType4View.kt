package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The payments page's snippet type 4: a [selectionContainer] row; below it the [R.id.triangle] pointer
 * and the [detailContainer], both shown while the snippet is expanded. Taps and expansion go to
 * [interactionListener].
 */
class PaymentSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interactionListener: InteractionListener? = null
) : LinearLayout(context, attrs) {

    var snippetData: PaymentSnippetType4Data? = null

    val selectionContainer = LinearLayout(context)
    val detailContainer = LinearLayout(context).apply { visibility = View.GONE }

    interface InteractionListener {
        fun onPaymentSnippetType4Selected(data: PaymentSnippetType4Data?)
        fun onPaymentSnippetType4ExpansionChanged(data: PaymentSnippetType4Data?, expanded: Boolean)
    }

    init {
        orientation = VERTICAL
        val params = { LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        addView(selectionContainer, params())
        addView(View(context).apply { id = R.id.triangle; visibility = View.GONE }, LayoutParams(
            resources.getDimensionPixelSize(R.dimen.payment_snippet_type4_triangle),
            resources.getDimensionPixelSize(R.dimen.payment_snippet_type4_triangle)))
        addView(detailContainer, params())
    }
}

/** The server's data of [PaymentSnippetType4View]: whether it is expanded. */
class PaymentSnippetType4Data(
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null
) : UniversalRvData, Serializable

package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData

/** A banner of the payment methods page; a tap goes to its listener with the banner. */
class BannerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface BannerListener {
        fun onBannerClicked(data: BannerData)
    }
}

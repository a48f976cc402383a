package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.upload.OrderingUploadManager
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zcommons.zcaller.CallMaskingHelper
import com.zomato.android.zcommons.zcaller.MaskedCallParams
import java.lang.ref.WeakReference

/** An order's summary page: the order it shows and the order's state. */
class OrderSummaryActivity : AppCompatActivity() {
    var orderId: String? = null
    var resId: String? = null
    var tabId: String? = null
    var orderStatus: String? = null
    var orderSubStatus: String? = null
    var businessType: String? = null

    /** The order that the page loads. */
    val orderRequest: OrderSummaryPresenter.OrderRequest
        get() = OrderSummaryPresenter.OrderRequest(orderId, tabId)

    /** Holds the page's order ([OrderSummaryPresenter.tab]) and its view. */
    var presenter = OrderSummaryPresenter()

    /** The order to show comes with the intent ("tab_id", "res_id"). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabId = intent.getStringExtra("tab_id")
        resId = intent.getStringExtra("res_id")
    }

    /** The page's header, and where the page was opened from ([trackingSource], [trackingMetadata]). */
    var headerSectionHelper = OrderSummaryHeaderSectionHelper(WeakReference(null), presenter.tab)
    var trackingSource: String? = null

    /** The numbers, source and masking of the call the user asked for (kept while the call permission is asked). */
    var callPhoneNumbers: ArrayList<String>? = null
    var callSourceType: String? = null
    var callMaskingEnabled: Boolean = false

    /** Places masked calls (through [maskedCallParams]' number) from this page. */
    val callMaskingHelper by lazy { CallMaskingHelper(this) }
    var maskedCallParams: MaskedCallParams? = null
    var trackingMetadata: String? = null

    /** The page's rows. */
    lateinit var recyclerView: RecyclerView

    /** Hears how marking the order as a favourite ended; a failure is shown. */
    inner class FavoriteHandler(val tab: OrderSummaryPresenter.Tab) : UploadManagerCallback {
        override fun onFinish(requestType: Int, success: Boolean, message: String?) {
            if (requestType == OrderingUploadManager.TOGGLE_FAVORITE && !success) {
                Toast.makeText(this@OrderSummaryActivity, message ?: getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
            }
        }
    }

    val favoriteHandler by lazy { FavoriteHandler(presenter.tab) }

    /** What the page's header calls back: the page ([outer]). */
    class OrderSummaryActivityHolder(val outer: OrderSummaryActivity)

    /** What the bill's pop-up calls back: the page's [presenter]. */
    class SummaryCallback(val presenter: OrderSummaryPresenter)

    /** What the page's parts call back: the page itself. */
    class ActivityCallback(val activity: OrderSummaryActivity)

    companion object {
        /** A tap on the header's [element], with where the page was opened from. */
        @JvmStatic
        fun trackHeaderClick(source: String?, metadata: String?, element: String) {
            Jumbo.trackEvent(TablesTracker.Builder().apply {
                eventName = "order_summary_header_${element}_tap"
                this.source = source
                payload = metadata
            }.build())
        }

        /** A tap on the page's [button] about order [orderId] of restaurant [resId]. */
        @JvmStatic
        fun trackClick(orderId: String?, resId: String?, button: String) {
            Jumbo.trackEvent(TablesTracker.Builder().apply {
                eventName = "order_summary_${button}_tap"
                this.resId = resId
                this.orderId = orderId
            }.build())
        }
    }
}

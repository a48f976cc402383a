package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The ZPL (Zomato Premier League) game page; its call-to-action bar shows the server's button text. */
class ZPLFragment : Fragment() {
    var ctaTextView: TextView? = null
    /** Names this page as the source of the actions it resolves. */
    var sourceTag: String? = SOURCE_TAG

    /** The page's error view (hidden while it loads) and its pull-to-refresh, if the page has them. */
    var errorView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var loaderView: ProgressBar? = null

    /** The page's overlay (loading, errors) over its content, and whether the page is loading. */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var contentContainer: View? = null
    var isLoading = false

    /** What the page was opened with: its sub tab and the deep link's query params (sent with its loads). */
    class InitModel(
        val subTabTrackId: String? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null
    ) : Serializable

    var initModel: InitModel? = null

    /** Whether this page is the tab in front (a page behind refreshes only for its own sub tab). */
    var isCurrentTab = false

    /** Whether the page's next load shows its loader (null: not decided by a refresh). */
    var shouldShowLoader: Boolean? = null

    /** The page's rows, and the view model that loads them. */
    var adapter: UniversalAdapter? = null
    var viewModel: ZPLViewModel? = null

    /** The call-to-action button (its text) and the loader shown in its place while its server call runs. */
    val ctaButton: TextView?
        get() = ctaTextView
    var ctaLoader: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        loaderView = ProgressBar(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        ctaTextView = TextView(inflater.context).also { root.addView(it) }
        contentContainer = ctaTextView
        overlay = NitroOverlay<NitroOverlayData>(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        ctaLoader = ProgressBar(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        viewModel = ViewModelProvider(this)[ZPLViewModel::class.java].also { vm ->
            initModel?.deeplinkQueryParams?.let { vm.queryParams = it }
        }
        return root
    }

    /** Shows or hides the page's full-page loader. */
    fun setLoaderVisible(visible: Boolean) {
        loaderView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** [action] (an "api_call_multi_action") as the api call action ("api_call_on_tap") that sends its body to its url. */
    fun getApiCallAction(action: ActionItemData): ActionItemData {
        val data = action.actionData as? APICallMultiActionData
        return ActionItemData("api_call_on_tap", ApiCallActionData(url = data?.url, postBody = data?.body))
    }

    /**
     * Sends [data]'s call as JSON; its answer puts the button back in place of its loader, then a
     * success runs the answer's action and a failure says so.
     */
    fun makeApiCall(data: ApiCallActionData) {
        val callback = ZPLActionCallback(this)
        ClickActionApiOnTapExecutionHelper.executeApiCall("Zomato", data, object : Callback<ApiCallActionResponse> {
            override fun onResponse(call: Call<ApiCallActionResponse>, response: Response<ApiCallActionResponse>) {
                showCtaButton()
                if (response.isSuccessful) callback.onSuccess(response.body()?.actionItemData) else callback.onFailure(null)
            }

            override fun onFailure(call: Call<ApiCallActionResponse>, t: Throwable) {
                showCtaButton()
                callback.onFailure(null)
            }
        }, useFormEncoding = false)
    }

    private fun showCtaButton() {
        ctaLoader?.visibility = View.GONE
        ctaButton?.isClickable = true
    }

    companion object {
        const val SOURCE_TAG = "ZPLFragment"
    }
}

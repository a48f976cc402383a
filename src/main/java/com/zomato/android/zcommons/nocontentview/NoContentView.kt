package com.zomato.android.zcommons.nocontentview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R
import com.zomato.commons.network.utils.NetworkUtils

/**
 * What a page shows in place of its content: a loader while it loads, an error (no connection, or
 * a failure) with a retry button that runs the page's refresh listener, or an empty state.
 */
class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context).apply { visibility = GONE }
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val retry = Button(context).apply { setText(R.string.home_retry) }

    /** The error shown: [TYPE_NO_CONNECTION] or [TYPE_FAILURE]. */
    var noContentViewType: Int = TYPE_FAILURE
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress)
        addView(message)
        addView(retry)
    }

    /** Shows the error of [type] ([TYPE_NO_CONNECTION] or [TYPE_FAILURE]) with its retry button. */
    fun setNoContentViewType(type: Int) {
        noContentViewType = type
        progress.visibility = GONE
        message.visibility = VISIBLE
        message.setText(if (type == TYPE_NO_CONNECTION) R.string.emptycases_no_internet else R.string.something_went_wrong)
        retry.visibility = VISIBLE
    }

    /** A tap on the retry button runs [listener]. */
    fun setOnRefreshClickListener(listener: View.OnClickListener?) {
        retry.setOnClickListener(listener)
    }

    /** Shows the error that fits the connection (none: no connection; else a failure), over [activity]'s page. */
    fun setErrorState(activity: Activity?) {
        visibility = VISIBLE
        setNoContentViewType(if (NetworkUtils.isNetworkAvailable(activity ?: context)) TYPE_FAILURE else TYPE_NO_CONNECTION)
    }

    fun showLoadingState() {
        visibility = VISIBLE
        progress.visibility = VISIBLE
        message.visibility = GONE
        retry.visibility = GONE
    }

    /** Shows that there is nothing to list (no retry). */
    fun showEmpty() {
        visibility = VISIBLE
        progress.visibility = GONE
        message.visibility = VISIBLE
        message.setText(R.string.no_content_empty)
        retry.visibility = GONE
    }

    /** Shows the retry button, or hides it ([show] false: the error cannot be retried). */
    fun showRetry(show: Boolean) {
        retry.visibility = if (show) VISIBLE else GONE
    }

    /** Hides the view and its loader (the page shows its content). */
    fun resetState() {
        progress.visibility = GONE
        visibility = GONE
    }

    companion object {
        const val TYPE_NO_CONNECTION = 0
        const val TYPE_FAILURE = 1

        /** [view] was shown or hidden: hidden, it drops its state. */
        @JvmStatic
        fun onVisibilityChanged(view: NoContentView?, visible: Boolean) {
            if (!visible) view?.resetState()
        }

        /** Shows [view]'s loader ([show] true) or hides the view. */
        @JvmStatic
        fun showLoader(view: NoContentView?, show: Boolean?) {
            if (show == true) view?.showLoadingState() else view?.resetState()
        }
    }
}

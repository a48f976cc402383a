package com.zomato.android.zcommons.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R

/** A layout's overlay view over a screen's content, drawing [T]. */
open class BaseNitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context).apply { id = R.id.nitro_overlay_progress }
    private val message = TextView(context).apply { id = R.id.nitro_overlay_message; gravity = Gravity.CENTER }
    private val refreshButton = Button(context).apply { id = R.id.nitro_overlay_refresh; setText(R.string.nitro_overlay_refresh) }
    private val noContentView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(refreshButton)
    }

    /** The screen's retry, which the no-content view's refresh button keeps. */
    private var overlayClick: OnClickListener? = null

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(noContentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setItem(null)
    }

    /**
     * Shows [data]: nothing (type 0 or no data; the overlay is gone), the no-content view with its
     * message and refresh button (type 1), or the progress bar (types 2 and 3).
     */
    /** Shows the overlay of [type] without server data: as [setItem] does, with the plain failure message for type 1. */
    fun setOverlayType(type: Int) {
        shownType = type
        visibility = if (type == 0) GONE else VISIBLE
        progressBar.visibility = if (type == 2 || type == 3) VISIBLE else GONE
        noContentView.visibility = if (type == 1) VISIBLE else GONE
        if (type == 1) {
            message.setText(R.string.nitro_overlay_failed)
            refreshButton.setOnClickListener(overlayClick)
            refreshButton.visibility = if (overlayClick != null) VISIBLE else GONE
        }
    }

    /** The type of overlay shown now (0: none), as [setOverlayType] or [setItem] last set it. */
    val overlayType: Int
        get() = shownType
    private var shownType = 0

    /** The overlay's data as last set ([setItem]). */
    lateinit var data: T
        private set

    open fun setItem(data: T?) {
        if (data != null) this.data = data
        data?.backgroundColor?.takeIf { it != 0 }?.let { setBackgroundColor(it) }
        val type = data?.overlayType ?: 0
        shownType = type
        visibility = if (type == 0) GONE else VISIBLE
        progressBar.visibility = if (type == 2 || type == 3) VISIBLE else GONE
        noContentView.visibility = if (type == 1) VISIBLE else GONE
        if (type == 1) {
            val noContent = data?.noContentViewData
            if (!noContent?.title.isNullOrEmpty()) {
                message.text = listOf(noContent?.title, noContent?.subtitle).filterNot { it.isNullOrEmpty() }.joinToString("\n")
            } else {
                message.setText(if ((noContent?.type ?: data?.ncvType) == 0) R.string.nitro_overlay_no_connection else R.string.nitro_overlay_failed)
            }
            noContent?.buttonTitle?.let { refreshButton.text = it } ?: refreshButton.setText(R.string.nitro_overlay_refresh)
            // The data's own refresh listener wins; else the screen's retry ([setOverlayClickInterface]).
            val refresh = data?.ncvRefreshClickListener ?: overlayClick
            refreshButton.setOnClickListener(refresh)
            refreshButton.visibility = if (refresh != null) VISIBLE else GONE
        }
    }

    /** Sets the overlay's size type and shows its data again. */
    fun setSizeType(type: Int) {
        data.sizeType = type
        setItem(data)
    }

    /** Runs [onClick] when the overlay's refresh button is tapped (e.g. to load the page again). */
    fun setOverlayClickInterface(onClick: () -> Unit) {
        overlayClick = OnClickListener { onClick() }
        refreshButton.setOnClickListener(overlayClick)
        refreshButton.visibility = VISIBLE
    }
}

/*
 * The view keeps one main-thread handler and one self-reposting tick, and they share currentData
 * and finishReported. setData, attach and detach each cancel any pending tick before doing
 * anything else, so at most one tick chain runs at a time. updateTimer draws the time and returns
 * whether another tick is due. When the view is detached, setData draws the time once without
 * starting the chain, and onAttachedToWindow starts it.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import java.util.Locale

/**
 * A title over a countdown (mm:ss) to the data's end time, ticking each second while the view is
 * attached; at zero it tells [interaction] once.
 */
class TimerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), SnippetDataBinder<TimerSnippetDataType2> {

    interface Interaction {
        fun onTimerSnippetType2Finished(finishAction: ActionItemData?)
    }

    private val titleView = ZTextView(context)
    private val timerView = ZTextView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var currentData: TimerSnippetDataType2? = null
    /**
     * setData clears this flag, so a recycled view bound to new data can report again. The same
     * binding reports only once.
     */
    private var finishReported = false
    private val tick = object : Runnable {
        override fun run() {
            // The tick reposts only while updateTimer returns true, so the chain stops by itself
            // at zero or when there is no end time.
            if (updateTimer()) handler.postDelayed(this, TICK_MS)
        }
    }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(timerView)
    }

    override fun setData(data: TimerSnippetDataType2?) {
        currentData = data
        finishReported = false
        titleView.text = data?.title?.text
        handler.removeCallbacks(tick)
        // A detached view only draws once here, because posting ticks must wait for
        // onAttachedToWindow.
        if (isAttachedToWindow) tick.run() else updateTimer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler.removeCallbacks(tick)
        tick.run()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    /** Shows the time left; true while the countdown goes on. */
    private fun updateTimer(): Boolean {
        val data = currentData ?: return false
        val endTime = data.endTime ?: return false
        // For example, an end 90,500 ms away gives 90 s and shows "01:30". Because integer
        // division truncates, 999 ms left gives 0, which shows "00:00" and counts as finished. A
        // past end is held at 0.
        val left = ((endTime - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
        timerView.text = String.format(Locale.US, "%02d:%02d", left / 60, left % 60)
        if (left > 0) return true
        // An expired bind on a detached view draws "00:00" without reporting and leaves the flag
        // clear. The attach tick then makes the report.
        if (!finishReported && isAttachedToWindow) {
            finishReported = true
            interaction?.onTimerSnippetType2Finished(data.finishAction)
        }
        return false
    }

    companion object {
        private const val TICK_MS = 1000L
    }
}

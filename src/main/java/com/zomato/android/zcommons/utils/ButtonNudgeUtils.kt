package com.zomato.android.zcommons.utils

import android.view.View
import android.widget.TextView
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The nudge shown over a button (a short text that asks to tap it): whether a page shows it, and
 * showing it for a while. A nudge of one key shows at most [MAX_SHOW_COUNT] times a run.
 */
object ButtonNudgeUtils {
    /** How a page's button nudges: whether it does at all. */
    class NudgeConfig(val showNudge: Boolean? = null) : Serializable

    const val MAX_SHOW_COUNT = 3

    /** The wait (ms) before a nudge shows, and how long (ms) it stays. */
    @JvmStatic
    val nudgeStartDelay: Long = 2000L

    @JvmStatic
    val nudgeDuration: Long = 4000L

    private val shownCounts = HashMap<String, Int>()

    @JvmStatic
    fun shouldShowNudge(config: NudgeConfig?): Boolean = config?.showNudge == true

    /** Whether the nudge of [key] may still show (it has shown fewer than [MAX_SHOW_COUNT] times). */
    @JvmStatic
    fun isNudgeEnabled(key: String): Boolean = (shownCounts[key] ?: 0) < MAX_SHOW_COUNT

    /**
     * After [startDelay] ms shows [view] (with [text] when it is a text view) for [duration] ms, then
     * hides it; the nudge of [key] counts as shown. Cancelling the job stops it.
     */
    @JvmStatic
    fun showNudge(view: View?, startDelay: Long, duration: Long, key: String, text: String?): Job? {
        view ?: return null
        return GlobalScope.launch(Dispatchers.Main) {
            delay(startDelay)
            (view as? TextView)?.text = text
            view.visibility = View.VISIBLE
            shownCounts[key] = (shownCounts[key] ?: 0) + 1
            try {
                delay(duration)
            } finally {
                view.visibility = View.GONE
            }
        }
    }
}

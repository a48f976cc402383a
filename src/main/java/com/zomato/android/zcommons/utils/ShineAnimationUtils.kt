package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The shine that sweeps over a button to draw the eye: it runs [shineDuration] ms after [shineDelay] ms,
 * at most [MAX_SHOWS] times per button key, and a tap within its window is tracked.
 */
object ShineAnimationUtils {
    const val MAX_SHOWS = 3
    val shineDuration: Long = 1200L
    val shineDelay: Long = 800L

    private val running = HashMap<String, ObjectAnimator>()

    /** Whether a shine started at [startTime] (0: none started yet) is still within its window. */
    @JvmStatic
    fun isShineActive(startTime: Long): Boolean =
        startTime == 0L || System.currentTimeMillis() - startTime <= shineDelay + shineDuration

    /** Whether the button [key] may still shine (it has shone fewer than [MAX_SHOWS] times). */
    @JvmStatic
    fun canShowShine(key: String): Boolean = BasePreferencesManager.getInt("shine_count_$key", 0) < MAX_SHOWS

    /** Sweeps [shine] once across its parent after [delay] ms, over [duration] ms; counts a show for [key]. */
    @JvmStatic
    fun startShineAnimation(shine: View, duration: Long, delay: Long, key: String, listener: Animator.AnimatorListener?): ObjectAnimator {
        BasePreferencesManager.putInt("shine_count_$key", BasePreferencesManager.getInt("shine_count_$key", 0) + 1)
        shine.visibility = View.VISIBLE
        val width = ((shine.parent as? View)?.width ?: 0).toFloat()
        val animator = ObjectAnimator.ofFloat(shine, View.TRANSLATION_X, -shine.width.toFloat(), width.coerceAtLeast(shine.width.toFloat()))
        animator.duration = duration
        animator.startDelay = delay
        listener?.let { animator.addListener(it) }
        running[key] = animator
        animator.start()
        return animator
    }

    /** Stops [animator] (the shine of [key]). */
    @JvmStatic
    fun stopShineAnimation(animator: ObjectAnimator?, key: String) {
        animator?.cancel()
        running.remove(key)?.takeIf { it !== animator }?.cancel()
    }

    /** Forgets the shine of [key], stopping it if it still runs. */
    @JvmStatic
    fun clearShine(key: String) {
        running.remove(key)?.cancel()
    }

    /** Tracks [eventName] for the shine of [key]. */
    @JvmStatic
    fun trackShineEvent(eventName: String, key: String, source: String?, duration: String, delay: String) {
        TablesTracker.Builder().apply {
            this.eventName = eventName
            var1 = key
            var2 = duration
            secondaryValue = delay
            this.source = source
        }.send()
    }
}

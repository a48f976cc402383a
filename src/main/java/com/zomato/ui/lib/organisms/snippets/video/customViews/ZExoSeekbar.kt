package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A video's seekbar: shows the position and buffer of [ExoSeekbarListener] data and, while the
 * user drags it, seeks the video through the scrub interaction.
 */
class ZExoSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /** A video's position, buffered position and duration, in milliseconds. */
    class ExoSeekbarListener(val progress: Long, val buffer: Long, val duration: Long)

    /** What a drag on the seekbar does to the video. */
    interface ScrubInteraction {
        fun onSeekStarted()
        fun onSeekStopped()
        fun seekTo(progress: Long): Any?
    }

    /** Positions (milliseconds) marked on the seekbar. */
    class SeekbarSegments(val markers: LongArray)

    private var scrubInteraction: ScrubInteraction? = null

    var markerData: SeekbarSegments? = null
        private set

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) scrubInteraction?.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                scrubInteraction?.onSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                scrubInteraction?.onSeekStopped()
            }
        })
    }

    fun setMarkerData(data: SeekbarSegments?) {
        markerData = data
    }

    fun setScrubInteraction(interaction: ScrubInteraction?) {
        scrubInteraction = interaction
    }

    /** An unknown (negative) duration shows an empty bar. */
    fun setSeekbarData(data: ExoSeekbarListener?) {
        val duration = data?.duration?.takeIf { it > 0 } ?: 0L
        max = duration.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        progress = (data?.progress ?: 0L).coerceIn(0L, duration).toInt()
        secondaryProgress = (data?.buffer ?: 0L).coerceIn(0L, duration).toInt()
    }
}

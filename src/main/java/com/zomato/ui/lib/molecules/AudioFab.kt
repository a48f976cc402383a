package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A floating audio button: a play/pause icon and a label in a capsule. Its [playbackState] is the
 * player's (-1 not started, 0 paused, 1 playing, 99 ended); a tap plays or pauses through
 * [playbackControls].
 */
class AudioFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var playbackState: Int = -1
    var iconTextSize: Float = 14f
    var labelTextSize: Float = 12f
    var playbackControls: PlaybackControls? = null
    val viewHolder: ViewHolder? = ViewHolder(this, TextView(context).also { addView(it) }, TextView(context).also { addView(it) })

    /** Takes the state that [action] ("play" or "pause") leads to, before the player reports it. */
    fun updateState(action: String) {
        playbackState = if (action == "play") 1 else 0
    }

    /** The capsule, its icon and its label. */
    class ViewHolder(val container: LinearLayout?, val playIcon: TextView?, val label: TextView?)

    interface PlaybackControls {
        fun play()
        fun pause()
    }
}

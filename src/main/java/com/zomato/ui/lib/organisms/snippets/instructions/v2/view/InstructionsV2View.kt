package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter

/**
 * The order's instructions (v2); [performAction] runs its [clickAction] through [listener]. Its
 * recorded audio note plays in [mediaPlayer], and its delete icon removes it (at once when the
 * [player] allows, else after a confirmation dialog).
 */
class InstructionsV2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var clickAction: ActionItemData? = null

    var listener: Listener? = null

    interface Listener {
        fun onInstructionsActionClicked(clickAction: ActionItemData?)
    }

    fun performAction() {
        listener?.onInstructionsActionClicked(clickAction)
    }

    /** The recorded note: whether it may be deleted now, and what follows its deletion. */
    interface Player {
        fun canDelete(): Boolean
        fun onDeleted()
    }

    /** The playback controls shown under the note. */
    interface Controls {
        fun onStop()
    }

    /** Hears the snippet's actions ("delete"). */
    interface DeleteListener {
        fun onAction(action: String)
    }

    var player: Player? = null
    var controls: Controls? = null
    var deleteListener: DeleteListener? = null
    var mediaPlayer: MediaPlayer? = null

    val deleteIcon = ImageView(context).also {
        addView(it)
        it.setOnClickListener(ClickRouter(this, 19))
    }

    /** Stops the note's playback and frees its player. */
    fun stopPlayback() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}

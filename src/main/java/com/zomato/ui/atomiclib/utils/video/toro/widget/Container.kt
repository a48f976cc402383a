package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager

/**
 * A list whose items may hold players; the screen's animation controller starts and stops them.
 * Its cache manager keys the players' kept states by row, its player selector picks which rows play,
 * and [playerSelectionEnabled] turns that picking on.
 */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var playerCacheManager: CacheManager? = null
    private var selector: PlayerSelector? = null

    var playerSelectionEnabled: Boolean = false

    /** Whether the rows' players start by themselves: the same switch as [playerSelectionEnabled]. */
    var enableAutoPlay: Boolean
        get() = playerSelectionEnabled
        set(value) {
            playerSelectionEnabled = value
        }

    fun getCacheManager(): CacheManager? = playerCacheManager

    fun setCacheManager(manager: CacheManager?) {
        playerCacheManager = manager
    }

    fun getPlayerSelector(): PlayerSelector? = selector

    fun setPlayerSelector(selector: PlayerSelector?) {
        this.selector = selector
    }

    /** A row's holder that plays a video gives its player. */
    interface PlayerHolder {
        val playable: Playable
    }

    /**
     * Picks again which rows play (J0, the name the posted update calls): while selection is on,
     * the selector's picks among the shown rows' players play and the others pause.
     */
    fun J0() {
        if (!playerSelectionEnabled) return
        val candidates = (0 until childCount).mapNotNull { (getChildViewHolder(getChildAt(it)) as? PlayerHolder)?.playable }
        val picked = selector?.select(candidates) ?: return
        candidates.forEach { if (it in picked) it.player?.play() else it.player?.pause() }
    }
}

package com.zomato.android.zcommons.baseinterface

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * What a list screen does for the animated and playing items of its list: which items may play
 * their media, which items are fully on screen, how much of a view shows, and whether the soft
 * keyboard is open. [com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl] implements it.
 */
interface CommonsBaseAnimController {

    /**
     * Tells the items of [recyclerView] that show enough on screen to play their media the
     * lifecycle state [type]; the others are held in STARTED (paused). [excludeArea] gives, for the
     * list, the height in pixels covered at the top of [scrollContainer] (or of the list), and
     * [minVisibilityRange] gives, for an item's view, the percentage of it that must show.
     */
    fun handleContainerPlayback(
        type: Lifecycle.State,
        universalAdapter: UniversalAdapter?,
        recyclerView: Container,
        scrollContainer: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>,
    )

    /**
     * The data of the items of [recyclerView] that show completely: [getViewHolder] gives a child
     * view's view holder, [getView] the view holder's view to measure, [getData] its data, and
     * [getAdapterData] (when given) an adapter position's data for a view holder without data.
     * [logger], when it is a text view, shows how many items were seen.
     */
    suspend fun trackVisibleItems(
        recyclerView: RecyclerView,
        universalAdapter: UniversalAdapter,
        logger: View?,
        getViewHolder: Function1<*, *>,
        getView: Function1<*, *>,
        getData: Function1<*, *>,
        getAdapterData: Function1<*, *>?,
    ): List<Any>

    /** The percentage (0 to 100) of [child]'s area that shows on screen. */
    fun getVisiblePercentage(child: View): Float

    /** Whether the soft keyboard is open over the screen. */
    val keyboardVisibilityLiveData: MutableLiveData<Boolean>
}

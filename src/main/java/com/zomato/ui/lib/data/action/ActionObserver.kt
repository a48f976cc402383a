package com.zomato.ui.lib.data.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A page that animates the rows an action adds to or removes from its list. */
interface ActionObserver {
    suspend fun animateListUpdate(
        view: RecyclerView,
        adapter: UniversalAdapter,
        optionalView: View?,
        isAnimationRunning: Function1<Boolean, Unit>,
        onAddingFinished: Function1<UniversalRvData, Unit>,
        onRemovingFinished: Function1<Int, Unit>,
        applyPayloads: Function1<UniversalRvData, Unit>?,
    )
}

package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gold membership's history list: the amounts paid, row by row, in [adapter], under its [overlay] while the list loads or fails. */
class GoldHistoryFragment : Fragment() {
    val adapter = UniversalAdapter()

    /** The page's loader or failure, over the list while it has no rows. */
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = this@GoldHistoryFragment.adapter
            })
            this@GoldHistoryFragment.overlay = NitroOverlay<NitroOverlayData>(inflater.context).apply {
                setItem(NitroOverlayData())
            }.also { addView(it) }
        }

    companion object {
        /** The list of amounts paid changed: [fragment]'s list shows [value]'s rows (none for null). */
        @JvmStatic
        fun onAmountPaidListChanged(fragment: GoldHistoryFragment, value: Any?) {
            fragment.adapter.setItems((value as List<*>?).orEmpty())
        }
    }
}

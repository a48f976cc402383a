package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gold membership's history list: the amounts paid, row by row, in [adapter]. */
class GoldHistoryFragment : Fragment() {
    val adapter = UniversalAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@GoldHistoryFragment.adapter
        }

    companion object {
        /** The list of amounts paid changed: [fragment]'s list shows [value]'s rows (none for null). */
        @JvmStatic
        fun onAmountPaidListChanged(fragment: GoldHistoryFragment, value: Any?) {
            fragment.adapter.setItems((value as List<*>?).orEmpty())
        }
    }
}

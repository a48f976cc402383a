package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The ZFE (Zomato for Enterprise) dashboard page; its server actions are resolved in its activity. */
class ZFEDashboardFragment : Fragment() {
    /** The page's list (its pills rail among its rows), and the page's root view. */
    var adapter: UniversalAdapter? = null
    var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = UniversalAdapter()
        this.adapter = adapter
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }.also { rootView = it }
    }

    /** The page's state while the page is added (null before). */
    val viewModel: ZFEDashboardViewModel?
        get() = if (isAdded) ViewModelProvider(this)[ZFEDashboardViewModel::class.java] else null
}

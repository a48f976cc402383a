package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The review page of an everyday-value meal before it goes to the cart; [adapter] lists its rows. */
class EDVReviewFragment : Fragment() {
    var adapter: UniversalAdapter? = null

    /** The flow's state (the items picked), shared with its pages. */
    var viewModel: EDVViewModel? = null

    /** The page's checkout button under its rows (count, price, "Continue"); hidden until it has data. */
    var menuButton: MenuButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edv_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter ?: UniversalAdapter().also { adapter = it }
        menuButton = view.requireViewById(R.id.menu_button)
    }

    override fun onDestroyView() {
        menuButton = null
        super.onDestroyView()
    }
}

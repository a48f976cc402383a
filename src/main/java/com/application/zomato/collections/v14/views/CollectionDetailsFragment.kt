package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A collection's page: the list of its restaurants and rows. */
class CollectionDetailsFragment : Fragment() {

    val collectionDetailsViewModel: CollectionDetailsViewModel by lazy { ViewModelProvider(this)[CollectionDetailsViewModel::class.java] }
    val viewModel: CollectionDetailsViewModel?
        get() = collectionDetailsViewModel
    val adapter: UniversalAdapter = UniversalAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@CollectionDetailsFragment.adapter
        }
}

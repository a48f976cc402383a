/*
 * Shows a server-described bottom sheet as a plain vertical list: newInstance stores the data
 * under the DATA key, and onCreateView reads it back and hands its snippets to a UniversalAdapter.
 */
package com.zomato.library.locations.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A bottom sheet of the server's [GenericBottomSheetData] (from its "data" argument): its snippets in a list. */
class ConsumerGenericBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument, or one of another type, gives null, which leads to an empty list
        // rather than a crash.
        val data = arguments?.getSerializable(DATA) as? GenericBottomSheetData
        val adapter = UniversalAdapter()
        // Items that are null, or whose snippet data is not a UniversalRvData, are dropped; e.g.
        // three items with one null snippet show two rows.
        adapter.setData(data?.items.orEmpty().mapNotNull { it?.snippetData as? UniversalRvData })
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply the bare name is the local UniversalAdapter, so this. is needed to set
            // the RecyclerView's own property.
            this.adapter = adapter
        }
    }

    companion object {
        const val DATA = "data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): ConsumerGenericBottomSheet =
            ConsumerGenericBottomSheet().apply { arguments = Bundle().apply { putSerializable(DATA, data) } }
    }
}

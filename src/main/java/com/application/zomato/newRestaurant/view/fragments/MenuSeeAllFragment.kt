/*
 * Builds the "see all" page in code as one FrameLayout with three stacked layers. The bottom layer
 * is a vertical list backed by an initially empty UniversalAdapter, with a centred progress bar
 * and an error container above it. onCreateView stores the adapter, the loader and the error views
 * in fields so that other code can fill the list and switch between states. Both fields stay null
 * until the view is created.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The restaurant menu's "see all" page: its rows in [adapter]'s list, with a loader and an error message over it. */
class MenuSeeAllFragment : Fragment() {

    /** The page's views: the loader, and the error's container with its text. */
    class ViewHolder(val progressView: View?, val errorContainer: View?, val errorText: ZTextView?)

    var viewHolder: ViewHolder? = null
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        adapter = UniversalAdapter(emptyList())
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@MenuSeeAllFragment.adapter
        })
        val progress = ProgressBar(context)
        root.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The error container starts fully transparent (alpha 0), so it takes layout space but
        // stays invisible until its alpha is raised.
        val errorContainer = FrameLayout(context).apply { alpha = 0f }
        val errorText = ZTextView(context).apply { gravity = Gravity.CENTER }
        errorContainer.addView(errorText)
        root.addView(errorContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        viewHolder = ViewHolder(progress, errorContainer, errorText)
        return root
    }
}

package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The review's search of the people to tag as the user types (the tag box's TagSearchListener is
 * exoplayer2's l0 over this handler): [repo] runs it, [adapter] lists the found tags in
 * [resultsList], which shows while a search runs or has results; [communicator] hears the count.
 */
class TagSearchHandler(private val resultsList: RecyclerView) : TagSearchRepo.SearchListener {
    interface Communicator {
        fun onTagResultsChanged(count: Int)
    }

    var communicator: Communicator? = null
    val adapter = ResultsAdapter().also { resultsList.adapter = it }
    val repo = TagSearchRepo(RetrofitHelper.createService(TagSearchRepo.Api::class.java), this)
    private var searching = false

    override fun onStart() {
        searching = true
    }

    override fun onResults(tags: List<ReviewTagItemData>) {
        searching = false
        adapter.setItems(tags)
        communicator?.onTagResultsChanged(tags.size)
        updateViewState()
    }

    override fun onFailure() {
        searching = false
        updateViewState()
    }

    fun updateViewState() {
        resultsList.visibility = if (searching || adapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    /** The found tags, a row of text each. */
    class ResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<ReviewTagItemData>()

        fun setItems(tags: List<ReviewTagItemData>) {
            items.clear()
            items.addAll(tags)
            notifyDataSetChanged()
        }

        fun clearItems() = setItems(emptyList())

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].text
        }
    }
}

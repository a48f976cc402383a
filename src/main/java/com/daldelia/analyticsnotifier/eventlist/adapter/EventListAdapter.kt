/*
 * Lists the events as plain text rows, one per entry of events, each showing the entry's
 * toString(). Every row made gets a click listener built from its holder and the number 9.
 */
package com.daldelia.analyticsnotifier.eventlist.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericFormV2.MultiClickListener
import java.io.Serializable

/** The debug list of the analytics events sent; a tap on a row opens the event's details. */
class EventListAdapter(val events: List<Serializable>) : RecyclerView.Adapter<EventListAdapter.EventViewHolder>() {

    class EventViewHolder(val textView: TextView, val adapter: EventListAdapter) : RecyclerView.ViewHolder(textView)

    /**
     * The listener is attached once, when the holder is created, and not on each bind. A recycled
     * row keeps the listener it already has.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(TextView(parent.context), this).also { it.textView.setOnClickListener(MultiClickListener(it, 9)) }

    override fun getItemCount() = events.size

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // The position comes from the RecyclerView and lies in 0 until getItemCount(), so it
        // indexes events directly.
        holder.textView.text = events[position].toString()
    }
}

package com.library.zomato.ordering.newpromos.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.zomato.ui.atomiclib.atom.ZTextView

/** The promo rows of the offers page: each shows its voucher's code; a tap goes to [renderer]. */
class PromoAdapter(private val renderer: PromoViewRenderer? = null) : RecyclerView.Adapter<PromoAdapter.PromoViewHolder>() {

    class PromoViewHolder(val codeView: ZTextView) : RecyclerView.ViewHolder(codeView)

    private val items = ArrayList<PromoVHData>()

    /** The rows shown, in order. */
    fun getItems(): List<PromoVHData> = items

    /** Replaces the rows with [list]. */
    fun setItems(list: List<PromoVHData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder = PromoViewHolder(ZTextView(parent.context))

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val item = items[position]
        holder.codeView.text = item.voucher.getVoucherCode()
        holder.codeView.setOnClickListener { renderer?.onPromoClicked(item) }
    }
}

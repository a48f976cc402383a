package com.library.zomato.ordering.crystal.viewholder

/** Helpers of the order-tracking list's rows (see CrystalViewHolder). */
object CrystalViewHolderHelper {
    /** Hears the rows' events; no row calls one of its members yet. */
    interface Callback
}

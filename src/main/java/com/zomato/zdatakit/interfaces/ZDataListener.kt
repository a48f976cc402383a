package com.zomato.zdatakit.interfaces

/** Hears a user's action on a piece of content (e.g. a review) so its model is updated. */
interface ZDataListener {
    fun onLikeClicked()
}

package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

/** Told of a tag chip's tap. */
fun interface TagsInteraction {
    fun onTagSelected(tag: AddressTag)
}

package com.zomato.library.mediakit.reviews.writereview.tag

/** Helps the review editor with its tags; [Listener] hears it. */
class TagHelper {
    interface Listener
}

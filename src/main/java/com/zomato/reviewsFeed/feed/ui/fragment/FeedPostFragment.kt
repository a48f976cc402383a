package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment

/** A single feed post's page; the activity hosting it hears when the post's status changes. */
class FeedPostFragment : Fragment() {

    /** The host told that the post changed (liked, commented, deleted …). */
    interface FeedPostListener {
        fun onPostStatusChanged()
    }
}

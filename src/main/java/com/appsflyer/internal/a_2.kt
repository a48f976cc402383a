package com.appsflyer.internal

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

/**
 * Stands for a shortened runnable class of the shipped app: a delayed step on [data] for [target];
 * [kind] picks it:
 * 3 — a new story session: the home list's first story ([data]) starts loading, unless its state
 *     changed from [status] meanwhile (e.g. the user opened it).
 */
class a_2(
    private val data: Any?,
    private val kind: Int,
    private val target: Any?,
    private val status: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val story = data as V2ImageTextSnippetDataType17
                if (story.progressiveImageData?.loadingState == status) {
                    (target as HomeListFragment).updateProgressiveImageState(ProgressiveImageView.Status.LOADING, story.id)
                }
            }
        }
    }
}

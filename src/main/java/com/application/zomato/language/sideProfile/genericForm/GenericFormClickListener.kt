package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.VideoPlayerViewModel

/**
 * A click listener that a page's view model hands out; [kind] picks what a tap does. Kind 1: the
 * refresh button of the video player page's no-content view loads the page again.
 */
class GenericFormClickListener(val viewModel: ViewModel, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (viewModel as VideoPlayerViewModel).loadPage()
        }
    }
}

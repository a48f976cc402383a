/*
 * Handles taps on the header video by expanding the header when the buttons layout is gone and
 * toggling it otherwise.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

class ResMenuVideoClickListener(val videoView: MediaSnippetType1VideoView, val activity: ResMenuCartActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(videoView) {
// Only an explicit false stops the tap; a null videoVM or playerHelper lets the tap through.
if (videoVM?.playerHelper?.isUsable() == false) return
            
            if (activity.binding?.layoutButtons?.visibility == View.GONE) {
                activity.expandHeader()
            } else {
                activity.toggleHeader()
            }
        }
    }
}

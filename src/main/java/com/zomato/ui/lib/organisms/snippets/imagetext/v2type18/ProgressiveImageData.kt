package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import java.io.Serializable

/** The state of a story image: [loadingState] says whether its story was opened. */
class ProgressiveImageData : Serializable {
    var loadingState: ProgressiveImageView.Status? = null
}

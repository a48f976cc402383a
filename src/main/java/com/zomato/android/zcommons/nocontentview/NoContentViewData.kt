package com.zomato.android.zcommons.nocontentview

import java.io.Serializable

/**
 * What an overlay's no-content view shows: its [type] (0 no connection, 1 a failure), or a page's
 * own [title], [subtitle], image ([imageType]) and button text.
 */
class NoContentViewData : Serializable {
    var type: Int = 0
    var imageType: NoContentViewType? = null
    var title: String = ""
    var subtitle: String = ""
    var buttonTitle: String? = null
        private set

    fun setButtonText(text: String?) {
        buttonTitle = text
    }
}

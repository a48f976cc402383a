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

    /** How the view shows a page's own [message] (e.g. [NoContentViewStyles.MESSAGE]). */
    var style: NoContentViewStyles? = null

    /** A page's own message, shown in [style]. */
    var message: String = ""

    /** The picture a page's own message shows with (a drawable, e.g. [NoContentViewImages.noResults]); null: none. */
    var image: Int? = null

    /** The page's own message as the page words it. */
    var customMessage: String = ""

    /** The error the view stands for, as the page got it. */
    var errorMessage: String = ""
}

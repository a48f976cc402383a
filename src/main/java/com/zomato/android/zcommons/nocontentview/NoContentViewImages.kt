package com.zomato.android.zcommons.nocontentview

import com.application.zomato.R

/** The pictures a no-content view shows (drawable resources). */
object NoContentViewImages {
    /** A search found nothing. */
    val noResults: Int = R.drawable.no_results_scc_home4

    /** A page failed to load. */
    val errorImage: Int = R.drawable.no_content_error
}

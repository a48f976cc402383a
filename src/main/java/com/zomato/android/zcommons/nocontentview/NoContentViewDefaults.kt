package com.zomato.android.zcommons.nocontentview

/** What a no-content view shows when its screen gives no picture of its own. */
object NoContentViewDefaults {
    /** The picture of a failure that a screen shows with the server's message. */
    @JvmStatic
    val genericImage: Int
        get() = NoContentViewImages.errorImage
}

package com.zomato.android.zcommons.nocontentview

/** How a no-content view shows a page's own message: as a plain [MESSAGE]. */
enum class NoContentViewStyles { MESSAGE }

package com.zomato.android.zcommons.nocontentview

import java.io.Serializable

/** What an overlay's no-content view shows: its [type] (0 no connection, 1 a failure). */
class NoContentViewData : Serializable {
    var type: Int = 0
}

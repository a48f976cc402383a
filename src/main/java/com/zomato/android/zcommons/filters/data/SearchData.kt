package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** What the server sends a search page beside its results. */
class SearchData : Serializable {
    /** The billboard (banner) a page shows at its top; the gift purchase page observes one. */
    class BillBoardInfo : Serializable
}

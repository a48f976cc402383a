package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** Asks the order-tracking page to fetch its data again. */
class RefreshCrystalPageData : Serializable

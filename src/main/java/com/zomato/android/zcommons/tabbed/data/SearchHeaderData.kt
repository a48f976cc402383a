package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/** The header a results page shows above its list. */
class SearchHeaderData : Serializable

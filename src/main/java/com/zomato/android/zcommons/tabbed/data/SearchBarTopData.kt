package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/** What the server shows above a tab's search bar. */
class SearchBarTopData : Serializable

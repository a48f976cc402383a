package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** The location pill of a page's header. */
class LocationHeaderPillData : Serializable

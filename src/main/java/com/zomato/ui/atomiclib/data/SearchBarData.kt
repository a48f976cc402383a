package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A search bar's data. */
class SearchBarData : Serializable

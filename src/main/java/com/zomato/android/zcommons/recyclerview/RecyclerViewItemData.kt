package com.zomato.android.zcommons.recyclerview

/** The data of one row of a list. */
abstract class RecyclerViewItemData : RecyclerViewItem

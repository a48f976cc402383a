package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list row's item as a spacing decoration's data provider hands it over (null: the row has none). */
interface ItemInterface

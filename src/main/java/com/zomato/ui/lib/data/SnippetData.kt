package com.zomato.ui.lib.data

/** A list row's snippet data as a spacing decoration's data provider hands it over (null: the row has none). */
interface SnippetData

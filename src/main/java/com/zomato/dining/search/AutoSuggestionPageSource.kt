package com.zomato.dining.search

import java.io.Serializable

/** The page that opened the auto-suggestion screen, as its [source] name is tracked. */
class AutoSuggestionPageSource(val source: String) : Serializable

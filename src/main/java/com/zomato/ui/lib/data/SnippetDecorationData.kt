package com.zomato.ui.lib.data

/** A row that says how it is decorated on its list. */
interface SnippetDecorationData

package com.zomato.ui.lib.data

/** A list row that carries its own snippet config (its rows' decorations look for it). */
interface SnippetConfigHolder

package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** A tab snippet's data. */
interface BaseTabSnippet

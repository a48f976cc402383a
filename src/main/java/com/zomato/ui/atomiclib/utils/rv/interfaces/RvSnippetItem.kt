package com.zomato.ui.atomiclib.utils.rv.interfaces

/** An item that a snippet list draws as one of its snippets. */
interface RvSnippetItem

package com.zomato.ui.lib.data.interfaces

/** Gives the snippets of a page the handler of their taps. */
interface InteractionProvider

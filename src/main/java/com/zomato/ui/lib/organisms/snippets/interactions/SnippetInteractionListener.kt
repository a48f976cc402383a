package com.zomato.ui.lib.organisms.snippets.interactions

/** A view model that the snippets of its page report their interactions to (the gift cart's is one). */
interface SnippetInteractionListener

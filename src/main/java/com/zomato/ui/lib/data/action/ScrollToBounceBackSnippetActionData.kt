package com.zomato.ui.lib.data.action

import java.io.Serializable

/** The action that scrolls a list to its bounce-back snippet. */
class ScrollToBounceBackSnippetActionData : Serializable

package com.zomato.ui.lib.data.action

import java.io.Serializable

/** The action that adds a bounce-back snippet to a list. */
class AddBounceBackSnippetActionData : Serializable

package com.zomato.ui.lib.data.action

import java.io.Serializable

/** The action that removes a list's bounce-back snippet. */
class RemoveBounceBackSnippetActionData : Serializable

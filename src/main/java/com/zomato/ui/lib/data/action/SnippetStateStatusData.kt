package com.zomato.ui.lib.data.action

import java.io.Serializable

/** A snippet's state change. */
class SnippetStateStatusData : Serializable

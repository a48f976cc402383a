package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import java.io.Serializable

/** A tab snippet's (type 5) data. */
class TabSnippetType5Data : Serializable

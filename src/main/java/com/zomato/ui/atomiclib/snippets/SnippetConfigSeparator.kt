package com.zomato.ui.atomiclib.snippets

import java.io.Serializable

/** A separator line that the server asks for below a snippet. No built code reads its fields yet. */
class SnippetConfigSeparator : Serializable

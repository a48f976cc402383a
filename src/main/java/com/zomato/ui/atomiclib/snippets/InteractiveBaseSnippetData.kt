package com.zomato.ui.atomiclib.snippets

import java.io.Serializable

/** The base of the snippet data classes whose snippets the user taps. */
abstract class InteractiveBaseSnippetData : Serializable

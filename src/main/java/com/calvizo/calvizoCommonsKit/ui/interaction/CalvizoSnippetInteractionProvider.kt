package com.calvizo.calvizoCommonsKit.ui.interaction

/** Where a page's snippet taps are handled, tagged with the [interactionSource] they come from (see CalvizoInteractionSources). */
open class CalvizoSnippetInteractionProvider(val interactionSource: String)

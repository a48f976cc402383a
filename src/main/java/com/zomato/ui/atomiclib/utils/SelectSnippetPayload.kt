package com.zomato.ui.atomiclib.utils

/** A row payload that marks a snippet selected ([isSelected]) or not, without rebinding it. */
class SelectSnippetPayload(val isSelected: Boolean)

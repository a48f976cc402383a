package com.zomato.ui.atomiclib.utils.rv.data

/** A row payload that marks a list item selected ([isSelected]) or not, without rebinding it. */
class SelectSnippetPayloadData(val isSelected: Boolean)

package com.zomato.ui.lib.data.action

/**
 * A part of a screen (e.g. a child fragment) that handles snippet updates; its parent forwards them
 * to every child that is an [UpdateSnippetActionListener].
 */
interface UpdateSnippetActionHandler : UpdateSnippetActionListener

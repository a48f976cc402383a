package com.zomato.ui.lib.organisms.snippets.helper

/**
 * A snippet that a pager tells when its page becomes the shown one ([onAttachToWindow]) and when it
 * stops being shown ([onDetachFromWindow]), e.g. to play and pause its media.
 */
interface SnippetAttachView {
    fun onAttachToWindow()

    fun onDetachFromWindow()
}

package com.zomato.ui.lib.organisms.snippets.toggle

/** Receives taps on the vote row's buttons with the row's data. */
interface ToggleVoteInteraction {
    fun onLeftButtonClicked(data: ToggleVoteSnippetData?)
    fun onRightButtonClicked(data: ToggleVoteSnippetData?)
}

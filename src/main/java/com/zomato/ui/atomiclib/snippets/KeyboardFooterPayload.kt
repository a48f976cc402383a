package com.zomato.ui.atomiclib.snippets

/** Tells a row that the keyboard's footer was used: its text is saved or the edit cancelled. */
class KeyboardFooterPayload(val action: Action) {
    enum class Action { SAVE, CANCEL }
}

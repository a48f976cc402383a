package com.zomato.ui.lib.organisms.snippets.inputtext.type4

/** Updates of a bound input text type 4 field. */
sealed class InputTextType4Payload {
    /** The field's value is loading ([isLoading]) or loaded. */
    class Loading(val isLoading: Boolean) : InputTextType4Payload()
}

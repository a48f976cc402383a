package com.zomato.ui.lib.utils.rv.viewrenderer

/** The renderer of image-text snippet type 37 rows; [Payload]s update a bound row in place. */
class ImageTextViewRendererType37 {
    sealed class Payload {
        /** The row's toggle is selected ([isSelected]) or not. */
        class ToggleState(val isSelected: Boolean) : Payload()
    }
}

package com.zomato.ui.lib.utils.rv.viewrenderer

/** The renderer of image-text snippet v2 type 38 rows; payloads update a bound row in place. */
class ImageTextSnippetType38VR {
    /** The row is picked ([isSelected]) or not. */
    class SelectionPayload(val isSelected: Boolean)
}

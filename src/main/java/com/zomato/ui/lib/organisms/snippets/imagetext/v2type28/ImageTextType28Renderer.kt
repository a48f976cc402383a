package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

/** Renders image-text snippets V2 type 28; a tap on one goes to [interaction]. */
class ImageTextType28Renderer(val interaction: Interaction?) {
    interface Interaction {
        fun onSnippetClicked(data: V2ImageTextSnippetDataType28?)
    }
}

package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/** The view renderer of a button row (ZButtonItemRendererData). */
class ZButtonItemVR {
    /** A change payload that redraws only the button's enabled state. */
    class ButtonStatePayload(val isEnabled: Boolean)
}

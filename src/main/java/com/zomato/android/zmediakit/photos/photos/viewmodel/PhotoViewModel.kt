package com.zomato.android.zmediakit.photos.photos.viewmodel

/** A photo page's state: the photo picked on it ([selectionData]) and the screen that shows it ([viewHost]). */
class PhotoViewModel(val viewHost: Any?) {

    /** The picked photo's id; [notifyChange] tells the callbacks that a field of it changed. */
    class SelectionData {
        var selectedId: String? = null

        private val callbacks = mutableListOf<(Int) -> Unit>()

        fun addOnChangedCallback(callback: (Int) -> Unit) {
            callbacks.add(callback)
        }

        /** Tells each callback that the field [fieldId] changed. */
        fun notifyChange(fieldId: Int) {
            callbacks.toList().forEach { it(fieldId) }
        }
    }

    val selectionData = SelectionData()
}

package com.zomato.android.zmediakit.photos.photos.viewmodel

/** The view model of one cell of the photo picker. */
interface PhotoItemViewModel {
    /** Takes the taps on a cell (see [PhotoItemViewModelImpl]). */
    interface PhotoItemListener
}

package com.zomato.android.zmediakit.photos.photos.viewmodel

/** Holds a photo page's view model. */
interface PhotoViewModelHolder {
    val viewModel: PhotoViewModel
}

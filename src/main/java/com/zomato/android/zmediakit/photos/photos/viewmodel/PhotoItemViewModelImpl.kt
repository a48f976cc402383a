package com.zomato.android.zmediakit.photos.photos.viewmodel

/** A picker cell's view model; a tap on the cell selects or deselects its photo in [viewModel]. */
class PhotoItemViewModelImpl(val viewModel: PhotosViewModel) :
    PhotoItemViewModel, PhotoItemViewModel.PhotoItemListener

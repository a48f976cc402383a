package com.zomato.android.zcommons.viewModels

/** The callbacks a screen's view model takes from the views it drives. */
interface ViewModelCallbacks

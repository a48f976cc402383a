package com.zomato.android.zmediakit.photos.photos.listeners

/** Who follows a photo page (its photo view model's holder), told of a photo picked there. */
interface PhotoListener

package com.zomato.android.locationkit.fetcher.communicators

/** Hears the location search screen; the menu-cart view model is one. */
interface LocationSearchCommunicator

package com.zomato.library.locations.address.v2.views

/** The address form's callbacks from its location part. */
interface LocationFormCallbacks

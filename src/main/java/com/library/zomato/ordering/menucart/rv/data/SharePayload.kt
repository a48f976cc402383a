package com.library.zomato.ordering.menucart.rv.data

/** Tells a header row that its share ended: whether to show the share button again and enable it. */
class SharePayload(val showShareButton: Boolean, val isEnabled: Boolean)

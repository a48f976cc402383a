package com.zomato.library.locations.address.ui

/** Places the saved-address list's tooltip; [listener] is the page that shows the list. */
class AddressTooltipHelper(val listener: AddressListHolder.AddressActionsListener)

package com.zomato.library.locations.address.v2.network

/** A server call of the address screens that the screen reacts to. */
class AddressNetworkEvent

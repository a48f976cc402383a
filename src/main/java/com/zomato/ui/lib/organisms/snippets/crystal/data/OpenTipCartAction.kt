package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** The action that opens the rider-tip cart from the order-tracking page. */
class OpenTipCartAction : Serializable

package com.library.zomato.ordering.menucart.rv.data.customisation

import java.io.Serializable

/** A collapsible group of add-ons in the customisation sheet. */
class AddOnsCollapsibleData : Serializable

package com.library.zomato.ordering.menucart.models

/** The ordering flow of the menu: the usual one, or single-serve meals; [flow] is its server name. */
enum class DeliveryFlowType(val flow: String) {
    DEFAULT("default"),
    SINGLE_SERVE("single_serve")
}

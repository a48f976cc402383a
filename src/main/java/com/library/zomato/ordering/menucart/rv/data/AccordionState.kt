package com.library.zomato.ordering.menucart.rv.data

/** What an accordion's tap does to the list's rows at its position: adds rows, removes some, or replaces one. */
enum class AccordionState { ADD, REMOVE, UPDATE }

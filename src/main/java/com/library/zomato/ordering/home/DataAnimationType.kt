package com.library.zomato.ordering.home

/** How the rows added to a home list appear. */
enum class DataAnimationType {
    DEFAULT
}

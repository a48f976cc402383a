package com.library.zomato.ordering.menucart.repo

/**
 * Why a cart page load was made: a fresh load (the cached cart had EXPIRED), a reload while the
 * cached one still held (NOT_EXPIRED), or a load already running when the page was asked for
 * (CONCURRENT).
 */
enum class CartPageLoadCallType {
    EXPIRED,
    NOT_EXPIRED,
    CONCURRENT
}

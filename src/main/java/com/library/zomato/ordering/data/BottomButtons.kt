package com.library.zomato.ordering.data

import java.io.Serializable

/** The menu's bottom buttons that the server sends. */
class BottomButtons : Serializable

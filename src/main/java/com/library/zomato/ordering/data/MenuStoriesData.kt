package com.library.zomato.ordering.data

import java.io.Serializable

/** The menu's stories that the server sends. */
class MenuStoriesData : Serializable

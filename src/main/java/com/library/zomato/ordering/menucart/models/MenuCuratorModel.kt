package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** A curation of a menu (the dishes a source picked), that the menu opens with. */
class MenuCuratorModel : Serializable

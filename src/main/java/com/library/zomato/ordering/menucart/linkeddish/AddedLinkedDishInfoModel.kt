package com.library.zomato.ordering.menucart.linkeddish

import java.io.Serializable

/** A linked dish that was added with an item. */
class AddedLinkedDishInfoModel : Serializable

package com.library.zomato.ordering.menucart.linkeddish

import java.io.Serializable

/** A dish that the user added from another dish's linked suggestions, searching the menu. */
class AddedLinkedDishInfoModel : Serializable

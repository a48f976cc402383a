package com.library.zomato.ordering.healthy.data

import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import java.io.Serializable

/** The page that the healthy flow opens next: the menu that [menuCartModel] names. */
class NextPageDataHealthy(val menuCartModel: MenuCartInitModel) : Serializable

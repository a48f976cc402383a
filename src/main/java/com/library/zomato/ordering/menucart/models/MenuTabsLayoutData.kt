package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.ZMenuTab
import java.io.Serializable

/** The menu's tabs as the page lays them out: [content] holds the tabs, each with its menus. */
class MenuTabsLayoutData(val content: Content?) : Serializable {
    class Content(val menuTabs: List<ZMenuTab>?) : Serializable
}

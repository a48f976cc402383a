package com.zomato.ui.lib.data.action

import java.io.Serializable

/** One blocker that a page's response asks the screen to show before its content. */
class BlockerItemData : Serializable

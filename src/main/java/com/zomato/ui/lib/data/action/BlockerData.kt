package com.zomato.ui.lib.data.action

import java.io.Serializable

/** A blocker that a page's answer may carry (what it blocks is read by the pages that act on it). */
class BlockerData : Serializable

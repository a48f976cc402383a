package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One page of a view pager snippet (type 3); a page's answer may send one as its error snippet. */
class ViewPagerSnippetType3ItemData : UniversalRvData, Serializable

package com.zomato.ui.lib.data.shimmers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The placeholder row of a restaurant card (V2 type 11) that a list shows while its rows load. */
class ShimmerSnippetV2ResCardType11 : UniversalRvData

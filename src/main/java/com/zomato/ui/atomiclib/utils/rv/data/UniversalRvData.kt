package com.zomato.ui.atomiclib.utils.rv.data

/** Any item that a [com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter] shows. */
interface UniversalRvData

package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's gold membership card. */
class GoldCardRVData : UniversalRvData, Serializable

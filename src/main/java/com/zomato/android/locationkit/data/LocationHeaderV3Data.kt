package com.zomato.android.locationkit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header item of the address screens' lists. */
class LocationHeaderV3Data : UniversalRvData, Serializable

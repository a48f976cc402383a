package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The header of a dining package's customisation sheet: its title. */
class DiningPackagesHeaderCustomisationData(val title: TextData? = null) : UniversalRvData

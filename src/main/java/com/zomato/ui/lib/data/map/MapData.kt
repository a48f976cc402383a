package com.zomato.ui.lib.data.map

import java.io.Serializable

/** What a screen's map shows. */
class MapData : Serializable

package com.zomato.ui.lib.organisms.snippets.crystal.type2

import java.io.Serializable

/** The order-tracking snippet of type 2. */
class CrystalSnippetDataType2 : Serializable

package com.zomato.ui.atomiclib.data.text

import java.io.Serializable

/** An icon ready for a view, made from the server's icon data. No built code reads it yet. */
class ZIconData : Serializable

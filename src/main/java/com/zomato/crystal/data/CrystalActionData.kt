package com.zomato.crystal.data

import java.io.Serializable

/** An action that the order-tracking screen handles itself: its item is posted under [CrystalActionEvent]. */
class CrystalActionData : Serializable

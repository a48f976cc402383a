package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The popup that tells gold was unlocked. */
class GoldUnlockPopupData : Serializable

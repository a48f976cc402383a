package com.zomato.crystal.data

import java.io.Serializable

/** The special instructions page (v2) that the cart opens. */
class SpecialInstructionsV2Data : Serializable

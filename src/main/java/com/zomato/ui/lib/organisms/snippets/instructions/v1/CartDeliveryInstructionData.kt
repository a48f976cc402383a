package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of the cart's delivery-instruction row (a row of the cart's list). */
class CartDeliveryInstructionData : UniversalRvData, Serializable

package com.application.zomato.nu

import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.data.InstructionCommonResponse

/** Told how a delivery-instruction request ended. */
interface InstructionCallbackListener : ResponseCallback<InstructionCommonResponse>

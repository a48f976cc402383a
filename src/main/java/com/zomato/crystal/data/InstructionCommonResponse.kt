package com.zomato.crystal.data

import java.io.Serializable

/** The server's answer to a delivery-instruction request. */
class InstructionCommonResponse : Serializable

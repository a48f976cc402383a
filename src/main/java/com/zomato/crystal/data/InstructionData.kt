package com.zomato.crystal.data

import java.io.Serializable

/** An instruction for the order (to the restaurant or the rider). */
class InstructionData : Serializable

package com.zomato.crystal.data

/** Gives the order-tracking page's current state to the parts that a communicator serves. */
interface CrystalStateProvider

package com.zomato.crystal.v3.views

/**
 * Implemented by the activity that hosts the order-tracking screen; CrystalFragmentV3 refuses to
 * attach to any other host and holds it while attached.
 */
interface CrystalActivityInteraction

package com.zomato.library.locations.address.bottomsheet

import java.io.Serializable

/** The data of the sheet where the user gives delivery instructions for a location. */
class LocationDeliveryInstructionBottomSheetData : Serializable

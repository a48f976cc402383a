package com.library.zomato.ordering.menucart.rv.data

/** A change of the quantity steppers, handed to the menu's rows as a payload. */
class StepperPayload

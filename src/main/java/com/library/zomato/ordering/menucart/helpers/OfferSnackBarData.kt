package com.library.zomato.ordering.menucart.helpers

import java.io.Serializable

/** The snack bar that tells of an offer. */
class OfferSnackBarData : Serializable

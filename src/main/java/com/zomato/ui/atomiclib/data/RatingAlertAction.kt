package com.zomato.ui.atomiclib.data

/** An alert asking the user to rate the app; its positive button opens the app's rating page. */
class RatingAlertAction : AlertData()

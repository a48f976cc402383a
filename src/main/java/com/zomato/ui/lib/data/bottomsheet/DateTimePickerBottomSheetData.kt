package com.zomato.ui.lib.data.bottomsheet

import java.io.Serializable

/** A date and time picker sheet that a server action opens. */
class DateTimePickerBottomSheetData : Serializable

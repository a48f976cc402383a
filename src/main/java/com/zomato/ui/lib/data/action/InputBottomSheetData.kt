package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Opens the text input sheet ([com.library.zomato.ordering.views.InputTextBottomSheet]), which reads it under "model_data". */
class InputBottomSheetData : Serializable

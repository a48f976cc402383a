package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.widget.PopupWindow

/** A tooltip shown in [popupWindow]; its close button dismisses it. */
class TooltipPopup(val popupWindow: PopupWindow)

package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * A tap handler that a snippet or overlay carries in its data and sets on its views; implementers
 * override View.OnClickListener's onClick with the view as `View` or `View?`.
 */
interface ActionClickListener : View.OnClickListener
